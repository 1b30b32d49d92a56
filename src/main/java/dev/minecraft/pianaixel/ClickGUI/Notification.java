/*
 * Shows short toast rows stacked in a column anchored at the bottom right. add builds a row
 * holding the text and an "Enable" or "Disable" tag, queues it in rows, attaches it to notice, and
 * slides it in from the right and from below over 300 ms. After TIME + 200 ms a main-looper timer
 * takes the oldest queued row, slides it back out, and detaches it from notice 200 ms later. add
 * changes views and starts animators directly, so it must run on the UI thread.
 */
package dev.minecraft.pianaixel.ClickGUI;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import dev.minecraft.pianaixel.View.TView;
import dev.minecraft.pianaixel.View.Tpopup;
import dev.minecraft.pianaixel.View.Ttext;
import dev.minecraft.pianaixel.View.local;

import java.util.Deque;
import java.util.LinkedList;

public class Notification {
	
	private Tpopup pop;
	private TView notice;
	private Context context;
	/**
	 * Rows in the order they were added. Each expiry timer takes the row at the head, the oldest,
	 * so each row leaves its own delay after it was added.
	 */
	public Deque<LinearLayout> rows = new LinkedList<>();
	/**
	 * TIME is in milliseconds, and the timer adds 200 to it, so a row starts leaving 1200 ms after
	 * add.
	 */
	private int TIME = 1000;
	
	public Notification(Context context) {
		this.context = context;
		
		notice = new TView(context)
		.WH(WRAP_CONTENT, WRAP_CONTENT)
		.setBgD("#00000000", 0, "TB", 0)
		.gravity("RB")
		.ori(1);
		
		pop = new Tpopup()
		.WH(WRAP_CONTENT, WRAP_CONTENT)
		.SC(true)
		.SO(false)
		.SF(false)
		.ST(false)
		.Anim("Tr")
		.gravity(notice, "RB", 10, 10);
		
	}
	
	/**
	 * "enabled" only picks the "Enable" or "Disable" tag. Returns this so calls can be chained.
	 */
	public Notification add(String text, boolean enabled) {
		
		// The row is 7% of screen height and its box is 6.5%, which leaves a small gap between
		// stacked rows.
		TView row = new TView(context)
		.WH((int) (local.W() * 0.15), (int) (local.H() * 0.07))
		.gravity("CC")
		.ori(1);
		
		TView box = new TView(context)
		.WH((int) (local.W() * 0.15), (int) (local.H() * 0.065))
		.gravity("LC")
		.setBgD("#242424", 20, "TB", 0)
		.ori(0)
		.children(row);
		box.setPadding(10, 10, 10, 10);
		
		// The text cell is 8% and the tag cell 7% of screen width, which together match the box's
		// 15%.
		TView textCell = new TView(context)
		.WH((int) (local.W() * 0.08), (int) (local.H() * 0.065))
		.gravity("CC")
		.children(box)
		.ori(1);
		new Ttext(context)
		.Text(" " + text)
		.Color("#e0e0e0")
		.Size(11)
		.gravity("CC")
		.children(textCell);
		
		if (enabled) {
			TView tagCell = new TView(context)
			.WH((int) (local.W() * 0.07), (int) (local.H() * 0.065))
			.gravity("CC")
			.ori(1)
			.children(box);
			new Ttext(context)
			.Text("Enable")
			.Color("#9e9e9e")
			.Size(9)
			.gravity("CC")
			.children(tagCell);
		} else {
			TView tagCell = new TView(context)
			.WH((int) (local.W() * 0.07), (int) (local.H() * 0.065))
			.gravity("CC")
			.ori(1)
			.children(box);
			new Ttext(context)
			.Text("Disable")
			.Color("#9e9e9e")
			.Size(9)
			.gravity("CC")
			.children(tagCell);
		}
		
		
	
		// The row is queued and attached before any animation starts, so the exit timer can always
		// find it at the head of the queue.
		rows.addLast(row);
		notice.addView(row);
		
		
		// The entry slide moves X from 22% of screen width down to 0; on a 2000-px-wide screen it
		// starts at 440 px.
		ValueAnimator va = ValueAnimator.ofFloat(local.W() * 0.22f, 0);
		va.setDuration(300);
		va.setInterpolator(new DecelerateInterpolator());
		va.setRepeatCount(0);
		va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator animation) {
				float progress = (float) animation.getAnimatedValue();
				row.setX(progress);
			}
		});
		va.start();
        // This runs together with the horizontal slide, raising the row from 12% of screen height
        // to 0 over the same 300 ms.
        ValueAnimator flow = ValueAnimator.ofFloat(local.H() * 0.12f,0);
        flow.setDuration(300);
        flow.setRepeatCount(0);
        flow.setInterpolator(new DecelerateInterpolator());
        flow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                row.setTranslationY(progress);
            }
        });
        flow.start();
		
		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				LinearLayout leaving = rows.pollFirst();
				ValueAnimator va = ValueAnimator.ofFloat(0,local.W() * 0.22f);
				va.setDuration(300);
				va.setRepeatCount(0);
				va.setInterpolator(new DecelerateInterpolator());
				va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					public void onAnimationUpdate(ValueAnimator animation) {
						float progress = (float) animation.getAnimatedValue();
						leaving.setX(progress);
					}
				});
				va.start();
				ValueAnimator flow = ValueAnimator.ofFloat(0,local.H() * 0.12f);
				flow.setDuration(300);
				flow.setInterpolator(new DecelerateInterpolator());
				flow.setRepeatCount(0);
				flow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						float progress = (float) animation.getAnimatedValue();
						leaving.setTranslationY(progress);
					}
				});
				flow.start();
				// Detaching happens at 200 ms, while the 300 ms exit animation is still running,
				// so the last 100 ms of motion is never drawn.
				Handler handler = new Handler(Looper.getMainLooper());
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						notice.removeView(leaving);
					}
				}, 200);
			}
		}, TIME + 200);
		return this;
	}
	
}

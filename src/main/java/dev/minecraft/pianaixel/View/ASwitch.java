/*
 * A toggle switch drawn as a rounded border, a rounded fill and a circular knob, whose position
 * and colours follow SwitchOn. setCheck sets the state instantly. A press flips the state, starts
 * 200 ms animators that slide the knob between LEFT and RIGHT and blend both colours, then calls
 * the click listener. onMeasure fixes the size from local.W() and local.H() whatever the parent
 * allows. The public setters return this so calls can be chained.
 */
package dev.minecraft.pianaixel.View;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

@SuppressLint("ViewConstructor")
public class ASwitch extends View {
	private Paint BackgroundPaint, ButtonPaint, BorderPaint;
	private View.OnClickListener onClickListener;
	/**
	 * ButtonColor and BackgroundColor are the colours drawn now; the open and close pairs are the
	 * targets the animators blend between.
	 */
	private int ButtonColor = local.hexColor("#666666");
	private int Buttonopen = local.hexColor("#f4f4f4");
	private int Buttonclose = local.hexColor("#666666");
	private int Backgroundopen = local.hexColor("#666666");
	private int BackgroundColor = local.hexColor("#313131");
	private int Backgroundclose = local.hexColor("#313131");
	private int BorderColor =local.hexColor("#666666");
	private float BorderWidth = 3.5f; // 可以根据需要调整边框宽度
	private float mButtonX = 0;
	/**
	 * Knob x in the off position; the int cast truncates before the value is stored as a float.
	 */
	private float ButtonOffset =(int) (local.W() * 0.012 * 0.7f);
	private float LEFT;
	private float RIGHT;
	private boolean SwitchOn;

	public ASwitch(Context context) {
		super(context);
		init();
	}

	private void init() {
		BackgroundPaint = new Paint();
		ButtonPaint = new Paint();
		BorderPaint = new Paint();

		BackgroundPaint.setAntiAlias(true);
		ButtonPaint.setAntiAlias(true);
		BorderPaint.setAntiAlias(true);
		BorderPaint.setColor(BorderColor);
		BorderPaint.setStyle(Paint.Style.STROKE);
		BorderPaint.setStrokeWidth(BorderWidth);

		LEFT = ButtonOffset;
		// Uses the same width expression as onMeasure, so the on position mirrors LEFT from the
		// right edge.
		RIGHT = ((int) (local.W() * 0.04 * 0.7f) - ButtonOffset);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 绘制边框
		canvas.drawRoundRect(BorderWidth / 2, BorderWidth / 2, getWidth() - BorderWidth / 2, getHeight() - BorderWidth / 2, 63, 63, BorderPaint);

		// 绘制 Switch
		BackgroundPaint.setColor(BackgroundColor);
		canvas.drawRoundRect(BorderWidth, BorderWidth, getWidth() - BorderWidth, getHeight() - BorderWidth, 63, 63, BackgroundPaint);

		// 绘制滑块 Button
		ButtonPaint.setColor(ButtonColor);
		// The knob radius is a fixed 10.5 px and does not scale, and getHeight() / 2 is an integer
		// division.
		canvas.drawCircle(mButtonX, getHeight() / 2, 10.5f, ButtonPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// super.onMeasure is called first to satisfy the framework; its result is then replaced,
		// ignoring both measure specs.
		setMeasuredDimension((int) (local.W() * 0.04 * 0.7f), (int) (local.H() * 0.05 * 0.7f));
	}
	public ASwitch setCheck(Boolean check) {
		// Sets the position and colours without animating or calling the listener; nothing is
		// redrawn until the next draw.
		this.SwitchOn = check;
		if (SwitchOn) {
			mButtonX = RIGHT;
			ButtonColor = Buttonopen;
			BackgroundColor = Backgroundopen;
		} else {
			mButtonX = LEFT;
			ButtonColor = Buttonclose; // 灰色
			BackgroundColor = Backgroundclose;
		}
		return this;
	}

	public ASwitch children(View v) {
		// Adds itself only to these three container types; any other view leaves the switch
		// unattached.
		if (v instanceof LinearLayout) {
			((LinearLayout) v).addView(this);
		} else if (v instanceof ScrollView) {
			((ScrollView) v).addView(this);
		} else if (v instanceof FrameLayout) {
			((FrameLayout) v).addView(this);
		}
		return this;
	}

	private void changeButtonColor(int fromColor, int toColor) {
		ValueAnimator colorAnimator = ValueAnimator.ofInt(fromColor, toColor);
		colorAnimator.setEvaluator(new ArgbEvaluator());
		colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					// Colour animators only store values; the knob animator's
					// postInvalidateOnAnimation redraws and picks them up, since all three run for
					// 200 ms.
					ButtonColor = (int) animation.getAnimatedValue();
				}
			});
		colorAnimator.setDuration(200);
		colorAnimator.start();
	}

	private void changeBackgroundColor(int fromColor, int toColor) {
		ValueAnimator colorAnimator = ValueAnimator.ofInt(fromColor, toColor);
		colorAnimator.setEvaluator(new ArgbEvaluator());
		colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					BackgroundColor = (int) animation.getAnimatedValue();
				}
			});
		colorAnimator.setDuration(200);
		colorAnimator.start();
	}

	private void CloseMove() {
		// Always starts from RIGHT rather than the knob's current x, so a tap during a running
		// animation makes the knob jump.
		ValueAnimator animator = ValueAnimator.ofFloat(RIGHT, LEFT);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					mButtonX = (float) animation.getAnimatedValue();
					postInvalidateOnAnimation();
				}
			});
		animator.setDuration(200);
		animator.start();
	}

	private void OpenMove() {
		ValueAnimator animator = ValueAnimator.ofFloat(LEFT, RIGHT);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					mButtonX = (float) animation.getAnimatedValue();
					postInvalidateOnAnimation();
				}
			});
		animator.setDuration(200);
		animator.start();
	}

	private void startOpenAnimation() {
		OpenMove();
		changeButtonColor(Buttonclose, Buttonopen);
		changeBackgroundColor(Backgroundclose, Backgroundopen);
	}

	private void startCloseAnimation() {
		CloseMove();
		changeButtonColor(Buttonopen, Buttonclose);
		changeBackgroundColor(Backgroundopen, Backgroundclose);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The toggle fires on press rather than release, and the listener runs after the
				// flip, so getCheck already returns the new state.
				if (SwitchOn) {
					startCloseAnimation();
					SwitchOn = false;
				} else {
					startOpenAnimation();
					SwitchOn = true;
				}
				if (onClickListener != null) {
					onClickListener.onClick(this);
				}
				// Consuming the press makes the rest of the gesture arrive here, where super
				// handles it.
				return true;
			default:
				return super.onTouchEvent(event);
		}
	}

	public ASwitch OnClick(View.OnClickListener l) {
		onClickListener = l;
		return this;
	}

	public boolean getCheck(){
		return SwitchOn;
	}
}

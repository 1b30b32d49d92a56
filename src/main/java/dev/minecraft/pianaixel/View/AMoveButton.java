/*
 * A floating popup button holding one translucent rounded label; a tap flips its enabled state and
 * forwards the tap to the listener passed in. The touch listener tracks raw screen coordinates on
 * press and move, adds each step's movement to X and Y, and moves the window with update. It marks
 * the gesture as dragged once the finger passes the touch slop, and the click handler checks that
 * flag so a drag does not toggle. setOpen shows the window centred and reapplies the stored X and
 * Y, so it reopens where it was last dragged.
 */
package dev.minecraft.pianaixel.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

//移动按钮
public class AMoveButton extends PopupWindow {
	private Context activity;
	private LinearLayout mainLine;
	private View.OnClickListener on;
	private float lastX,lastY;  // 上一次触摸位置
	private float nowX,nowY;
	private float tranX,tranY;
	private float downX,downY;  // 按下时的位置
	// Set once the finger has moved past the touch slop since it went down: that release is no click.
	private boolean dragged;
	/**
	 * Window offsets passed to update; both start at 0, so the first show lands at the centre, and
	 * they persist across dismiss and show.
	 */
	private float X,Y;
	private boolean isOpen;
	/**
	 * Flipped on each non-drag click; it only picks the stroke colour.
	 */
	private boolean enable;
	private TextView title;
	private String name;


	public AMoveButton(Context ctx,String name,boolean enable,View.OnClickListener on) {
		super(ctx);
		this.activity = ctx;
		this.enable=enable;
		this.name=name;
		this.on=on;
		initUI();
	}

	private void initUI(){
		GradientDrawable gd1 = new GradientDrawable();
		// Eight values give an x and y radius for each of the four corners, all 19 px.
		gd1.setCornerRadii(new float[]{19, 19, 19, 19, 19, 19, 19, 19});
		gd1.setColor(0x69000000);
		// The disabled stroke matches the fill colour, so the border only shows as a lighter grey
		// edge when enabled.
		gd1.setStroke(5, enable?0x69A5A5A5:0x69000000);

		mainLine = new LinearLayout(activity);
		mainLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mainLine.setOrientation(LinearLayout.VERTICAL);
		mainLine.setGravity(Gravity.CENTER);
		mainLine.setBackground(gd1);


		LinearLayout.LayoutParams mainLineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Margins are fixed fractions of local.H() and local.W(), so the label padding scales with
		// those values.
		mainLineParams.topMargin = (int) (local.H() * 0.013703704F);
		mainLineParams.bottomMargin = (int) (local.H() * 0.013703704F);
		mainLineParams.leftMargin = (int) (local.W() * 0.008802083F);
		mainLineParams.rightMargin = (int) (local.W() * 0.008802083F);

		title = new TextView(activity);
		title.setText(name);
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		title.setLayoutParams(mainLineParams);
		title.setTextColor(Color.WHITE);
		mainLine.addView(title);
		mainLine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The state is flipped before the listener runs, so the listener sees the new
				// value through isEnable.
				if (dragged) return;
				setEnable(!isEnable());
				on.onClick(v);
			}
		});
		mainLine.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Consuming the long press stops a press held past the long-press timeout from also
				// firing the click on release.
				return true;
			}
		});
		mainLine.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent m){
				// getAction is not masked, so secondary-pointer events fall into default and are
				// ignored.
				switch (m.getAction()) {
    				case MotionEvent.ACTION_DOWN:
        				lastX = m.getRawX();
        				lastY = m.getRawY();
        				// The press point is kept apart from lastX and lastY, which move with
        				// every event, so the slop is measured from the start of the gesture.
        				downX = lastX;
        				downY = lastY;
        				dragged = false;
        				break;

    				case MotionEvent.ACTION_UP:
        				break;

    				case MotionEvent.ACTION_MOVE:

        				nowX = m.getRawX();
        				nowY = m.getRawY();
        				// Movement since the previous event: a finger going from raw x 100 to 112
        				// adds 12 to X and shifts the window 12 px.
        				tranX = nowX - lastX;
        				tranY = nowY - lastY;
        				X += tranX;
        				Y += tranY;
        				update(Math.round(X), Math.round(Y), -1, -1);
        				int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
        				// The or-assignment keeps the flag true even if the finger later returns
        				// inside the slop.
        				dragged |= Math.abs(nowX - downX) > slop || Math.abs(nowY - downY) > slop;
        				lastX = nowX;
        				lastY = nowY;
        				break;
    				default:
        				break;
				}
				
        		// Returning false lets the view's own handling run too, which is what fires the
        		// click and long-click listeners.
        		return false; // 表示事件未被处理
    		}
		});
		setContentView(mainLine);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setTouchable(true);
		setFocusable(false);
		setOutsideTouchable(false);
	}
	/**
	 * The parameter means open or closed, not the enabled state.
	 */
	public void setOpen(boolean enable){
		if(enable){
			showAtLocation(getContentView(), Gravity.CENTER,0,0);
			update(Math.round(X), Math.round(Y), -1, -1);
		}else{
			dismiss();
		}
		this.isOpen=enable;
	}

	/**
	 * Opens an edit dialog; on its button an empty text restores the constructor name as the
	 * title, otherwise the entered text becomes the title.
	 */
	public void Dialog(final Context ctx){
		AEditDialogView aedv = new AEditDialogView(ctx);
		aedv.show(true);
		aedv.setClick(new View.OnClickListener(){

				@Override
				public void onClick(View v)
				{
					if(aedv.getText().isEmpty()){
						title.setText(name);
					}
					if(!aedv.getText().isEmpty()){
						title.setText(aedv.getText());
					}
				}
			});
	}
	/**
	 * Rebuilds the same background as initUI for the new state; it does not call the click
	 * listener.
	 */
	public void setEnable(boolean enable){
		this.enable=enable;
		GradientDrawable gd1 = new GradientDrawable();
		gd1.setCornerRadii(new float[]{19, 19, 19, 19, 19, 19, 19, 19});
		gd1.setColor(0x69000000);
		gd1.setStroke(5, enable?0x69A5A5A5:0x69000000);
		mainLine.setBackground(gd1);

	}

	public boolean isEnable(){
		return this.enable;
	}
	public boolean isOpen(){
		return this.isOpen;
	}
}

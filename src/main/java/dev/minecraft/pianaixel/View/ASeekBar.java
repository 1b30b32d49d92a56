/*
 * A horizontal slider drawn directly on the canvas as a track, a highlighted part up to the thumb,
 * and a circular thumb. thumbX is the only position that is drawn. valueToX and xToValue map
 * linearly between the range minValue to maxValue and the pixel range thumbRadius to width minus
 * thumbRadius. A press or move sets the thumb from the finger, derives currentValue, refreshes an
 * optional label as "prefix: value" and notifies the listener.
 */
package dev.minecraft.pianaixel.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class ASeekBar  extends View {
	private OnValueChangedListener onValueChangedListener;
	//数值代表类型
	public static enum ValueType {
        INTEGER, DECIMAL
    }
	private float minValue = 0;
	private float maxValue = 100;
	private float currentValue = 20;
	private int barHeight = 10;
	/**
	 * With a radius of 0 the thumb circle is not visible, and the mapping spans the full width.
	 */
	private int thumbRadius = 0;

	private ValueType valueType = ValueType.INTEGER;
	private Paint barPaint;
	private Paint selectedBarPaint;
	private Paint thumbPaint;
	/**
	 * Pixel position that depends on getWidth, so it is recomputed in onSizeChanged once the real
	 * width is known.
	 */
	private float thumbX;
	private TextView label;
	private String prefix;

	//接口用于回调
	public interface OnValueChangedListener {
        void onValueChanged(float newValue);
    }

	public ASeekBar(Context context) {
		super(context);
		init();
	}

	private void init() {
		barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		barPaint.setColor(local.hexColor("#313131"));
		barPaint.setStyle(Paint.Style.FILL);

		selectedBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		selectedBarPaint.setColor(local.hexColor("#666666"));
		selectedBarPaint.setStyle(Paint.Style.FILL);

		thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		thumbPaint.setColor(Color.WHITE);
		thumbPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Example: width 200, range 0 to 100, value 20 gives thumbX 40.
		thumbX = valueToX(currentValue);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerY = getHeight() / 2f;

		// 使用圆角矩形绘制背景条
		canvas.drawRoundRect(0, centerY - barHeight / 2f,
							 getWidth(), centerY + barHeight / 2f,
							 90, 90, barPaint);

		// 绘制选中部分的背景条
		canvas.drawRoundRect(0, centerY - barHeight / 2f,
							 thumbX, centerY + barHeight / 2f,
							 90, 90, selectedBarPaint);

		// 绘制滑块（无阴影）
		canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		// Only press and move change the value; returning true for every action keeps the move
		// events coming.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				// 更新滑块位置
				thumbX = Math.max(thumbRadius, Math.min(x, getWidth() - thumbRadius));
				// 计算当前值
				currentValue = xToValue(thumbX);
				// The label shows the formatted value, but the listener receives the raw float
				// even in INTEGER mode.
				if(label != null){
					label.setText(prefix+": "+formatValue(currentValue));
				}
				// 触发回调
				if (onValueChangedListener != null) {
                    onValueChangedListener.onValueChanged(currentValue);
                }
				invalidate();
				break;
		}
		return true;
	}

	// 将数值转换为位置
	private float valueToX(float value) {
		float range = maxValue - minValue;
		float delta = value - minValue;
		float proportion = delta / range;
		return proportion * (getWidth() - thumbRadius * 2) + thumbRadius;
	}

	// 将位置转换为数值
	private float xToValue(float x) {
		float range = maxValue - minValue;
		// Example: x 150 on a width of 200 with radius 0 gives proportion 0.75, which is value 75
		// in a 0 to 100 range.
		float proportion = (x - thumbRadius) / (getWidth() - thumbRadius * 2);
		return minValue + proportion * range;
	}

	// 设置最小值和最大值
	public void setMinMaxValues(float minValue, float maxValue) {
		// Equal bounds are rejected as well, because a zero range would divide by zero in
		// valueToX.
		if (minValue >= maxValue) {
			throw new IllegalArgumentException("最小值不能大于或等于最大值");
		}
		this.minValue = minValue;
		this.maxValue = maxValue;
		// currentValue is kept as it is and only the thumb is repositioned against the new range.
		thumbX = valueToX(currentValue);
		invalidate();
	}

	// 设置当前值
	public void setCurrentValue(float currentValue) {
		// Both bounds are inclusive; this setter updates neither the label nor the listener.
		if (currentValue < minValue || currentValue > maxValue) {
			throw new IllegalArgumentException("当前值必须在范围内");
		}
		this.currentValue = currentValue;
		thumbX = valueToX(currentValue);
		invalidate();
	}


	public void setTextView(TextView v){
		label=v;
		// The label's existing text becomes the prefix, so it should hold only the caption when
		// passed in.
		prefix=v.getText().toString();
		label.setText(prefix+": "+formatValue(currentValue));
	}

	// 设置数值类型
	public void setValueType(ValueType type) {
		this.valueType = type;
		// Only the drawing is refreshed; the label keeps its old format until the next touch or
		// setTextView.
		invalidate();

	}

	// 格式化方法
	private String formatValue(float value) {
		if (valueType == ValueType.INTEGER) {
			return String.valueOf(Math.round(value));
		}
		// Uses the default locale with one decimal place, so 37.46 prints as "37.5", or with a
		// comma in some locales.
		return String.format("%.1f", value);
	}


	// 设置回调方法
	public void setOnValueChangedListener(OnValueChangedListener listener) {
		this.onValueChangedListener = listener;
	}
}

/*
 * A label TextView that paints a rounded, semi-transparent dark box behind its text and takes that
 * text as HTML, with every bracketed part shown in grey. Text runs the string through processText
 * and then Html.fromHtml, and each setter returns the view so calls can be chained.
 */
package dev.minecraft.pianaixel.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class mTextView extends TextView {
    private Paint paint;
    /**
     * Set together with offset by Color(int[], int), which also triggers a redraw.
     */
    private int[] gradientColors = {Color.BLUE, Color.RED, Color.BLUE};
    private int offset = 1;

    public mTextView(Context context) {
        super(context);
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // White stays the text color until Color(int) replaces it; mArrayList's rainbow loop does
        // that on every pass.
        this.setTextColor(Color.WHITE);
        this.setTextSize(13);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The color is ARGB: alpha 0xC0, about 75% opaque, over a dark grey.
        paint.setColor(Color.parseColor("#C0212121"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing the box before super.onDraw puts the text on top of it; the corner radius is 5
        // px.
        canvas.drawRoundRect(0f, 0f, this.getWidth(), this.getHeight(),5f, 5f, paint);
        super.onDraw(canvas);
    }

    public mTextView Text(String text) {
        String processedText = processText(text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and up, compact mode separates blocks with single line breaks; older
            // versions use the legacy parser.
            Spanned spanned = Html.fromHtml(processedText,Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST);
            this.setText(spanned);
        } else {
            Spanned spanned = Html.fromHtml(processedText);
            this.setText(spanned);
        }
        return this;
    }

    public mTextView Color(int[] color, int offset) {
        this.offset = offset;
        gradientColors = color;
        this.invalidate();
        return this;
    }

    /**
     * Sets only the text color; the box color is changed separately through setBackgroundColorB.
     */
    public mTextView Color(int color) {
        this.setTextColor(color);
        return this;
    }

    public mTextView setBackgroundColorB(int color) {
        paint.setColor(color);
        this.invalidate();
        return this;
    }

    public mTextView Gravity(int gravity) {
        this.setGravity(gravity);
        return this;
    }

    /**
     * Example: "Speed [2.0]" becomes "&nbsp;Speed <font color="#ABABAB"> 2.0</font>&nbsp;". The
     * pattern is non-greedy, so each bracket pair is replaced separately.
     */
    private String processText(String text) {
    // 在文本开头和结尾添加空格
        text = "&nbsp;" + text + "&nbsp;";

    // 找到所有形如[aaa]或[bbb]的子字符串
        Pattern pattern = Pattern.compile("\\[(.*?)\\]");
        Matcher matcher = pattern.matcher(text);

    // 将它们替换为灰白色的HTML标记
        return matcher.replaceAll("<font color=\"#ABABAB\"> $1</font>");
    }

}

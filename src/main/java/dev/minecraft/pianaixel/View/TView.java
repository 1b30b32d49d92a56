package dev.minecraft.pianaixel.View;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Fluent wrapper over LinearLayout: every setter returns this, so calls can be chained.
 */
public class TView extends LinearLayout {

    public TView(Context c) {
        super(c);
    }

    /**
     * Takes pixel sizes or the LayoutParams constants -1 (match) and -2 (wrap). Once the view has
     * a parent, its own kind of LayoutParams is kept.
     */
    public TView WH(int W, int H) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(W, H);
        }
        lp.width = W;
        lp.height = H;
        setLayoutParams(lp);
        return this;
    }

    /**
     * "TB" runs the gradient top to bottom, "RT" from the top right corner down to the bottom
     * left; type is GradientDrawable's gradient type (0 linear).
     */
    private GradientDrawable background(int[] colors, String orientation, int type) {
        GradientDrawable gd = new GradientDrawable(
            "RT".equals(orientation) ? GradientDrawable.Orientation.TR_BL : GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gd.setGradientType(type);
        setBackground(gd);
        return gd;
    }

    public TView setBgD(String color, int radius, String orientation, int type) {
        return setBgD(new String[]{color, color}, radius, orientation, type);
    }

    public TView setBgD(String[] colors, int radius, String orientation, int type) {
        int[] c = new int[colors.length];
        for (int i = 0; i < colors.length; i++) c[i] = local.hexColor(colors[i]);
        background(c, orientation, type).setCornerRadius(radius);
        return this;
    }

    /**
     * Radii of the top left, top right, bottom right and bottom left corners.
     */
    public TView setBgD(String color, int[] radius, String orientation, int type) {
        int c = local.hexColor(color);
        background(new int[]{c, c}, orientation, type).setCornerRadii(new float[]{
            radius[0], radius[0], radius[1], radius[1], radius[2], radius[2], radius[3], radius[3]});
        return this;
    }

    /**
     * Ttext's codes: horizontal letter then vertical letter, e.g. "RB" is right and bottom. Null or
     * any other code leaves gravity unchanged.
     */
    public TView gravity(String code) {
        if (code == null || code.length() != 2) return this;
        int h = "LCR".indexOf(code.charAt(0)), v = "TCB".indexOf(code.charAt(1));
        if (h < 0 || v < 0) return this;
        setGravity(new int[]{Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT}[h]
            | new int[]{Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM}[v]);
        return this;
    }

    // 0 lays the children out across, 1 down.
    public TView ori(int o) {
        setOrientation(o);
        return this;
    }

    public TView children(View p) {
        if (p instanceof LinearLayout) ((LinearLayout) p).addView(this);
        else if (p instanceof ScrollView) ((ScrollView) p).addView(this);
        else if (p instanceof FrameLayout) ((FrameLayout) p).addView(this);
        return this;
    }

    public TView onClick(View.OnClickListener l) {
        setOnClickListener(l);
        return this;
    }
}

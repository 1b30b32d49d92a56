/*
 * Builds a TextView through chained setters, each returning the same instance, so text, size,
 * color, gravity, padding and shadow can be set in one expression and finished by attaching the
 * view to a parent.
 */
package dev.minecraft.pianaixel.View;

import android.content.Context;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Objects;

public class Ttext extends TextView {

    private Context context;

    public Ttext (Context c){
        super (c);
        context=c;
    }

    /**
     * Two-letter code: horizontal L/C/R, then vertical T/C/B; for example "RB" gives RIGHT |
     * BOTTOM. Null or any other code leaves the current gravity unchanged.
     */
    public Ttext gravity(String code){
        if (Objects.equals(code,"LT")) setGravity(Gravity.LEFT | Gravity.TOP);
        else if (Objects.equals(code,"LC")) setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        else if (Objects.equals(code,"LB")) setGravity(Gravity.LEFT | Gravity.BOTTOM);
        else if (Objects.equals(code,"CT")) setGravity(Gravity.CENTER | Gravity.TOP);
        else if (Objects.equals(code,"CC")) setGravity(Gravity.CENTER);
        else if (Objects.equals(code,"CB")) setGravity(Gravity.CENTER | Gravity.BOTTOM);
        else if (Objects.equals(code,"RT")) setGravity(Gravity.RIGHT | Gravity.TOP);
        else if (Objects.equals(code,"RC")) setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        else if (Objects.equals(code,"RB")) setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        return this;
    }

    /**
     * A Spanned keeps its styling. Anything else is cast to String, so a non-String, non-Spanned
     * argument throws ClassCastException.
     */
    public Ttext Text (Object text) {
        if (text instanceof Spanned) setText((Spanned)text);
        else
        setText((String) text);
        return this;
    }

    // Font selection is accepted but has no effect.
    public Ttext Fonts (String path){
        return this;
    }

    /**
     * The int goes to setTextSize(float), which reads it as scaled sp units.
     */
    public Ttext Size (int v){
        setTextSize(v);
        return this;
    }
    /**
     * Replaces only the right padding, in pixels, and keeps the other three sides.
     */
    public Ttext setSpaceR(int v){
        setPadding(getPaddingLeft(), getPaddingTop(), v, getPaddingBottom());
        return this;
    }
    /**
     * A null color is ignored. Any other value is converted by local.hexColor.
     */
    public Ttext Color (String color){
        if (color!=null) setTextColor(local.hexColor(color));
        return this;
    }

    /**
     * Only LinearLayout, ScrollView and FrameLayout parents receive the view. Any other parent, or
     * null, leaves it detached.
     */
    public Ttext children (View p) {
        if (p instanceof LinearLayout) ((LinearLayout)p).addView(this);
        else if (p instanceof ScrollView) ((ScrollView)p).addView(this);
        else if (p instanceof FrameLayout) ((FrameLayout)p).addView(this);
        return this;
    }

    public Ttext Shadow(int radius, int dx, int dy, String color) {
        // A radius of 0 removes the shadow.
        setShadowLayer(radius, dx, dy, local.hexColor(color));
        return this;
    }
}

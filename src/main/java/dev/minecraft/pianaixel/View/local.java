package dev.minecraft.pianaixel.View;

import android.content.res.Resources;
import android.graphics.Color;

/**
 * Screen size and colour parsing shared by the views.
 */
public class local {

    // The screen's width in px.
    public static int W() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    // The screen's height in px.
    public static int H() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * "#RRGGBB" or "#AARRGGBB" to a colour int.
     */
    public static int hexColor(String color) {
        return Color.parseColor(color);
    }
}

/*
 * Draws the check box as its own background: a StateListDrawable shows a blue square when the box
 * is checked and a white square with a grey edge otherwise.
 */
package dev.minecraft.pianaixel.View;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.CheckBox;

/**
 * Check box drawn to the size it is given: a grey outlined square, filled blue when checked.
 */
public class ACheckBox extends CheckBox {

    public ACheckBox(Context context) {
        super(context);
        // A null button drawable removes the platform's check mark, so only the square shows.
        setButtonDrawable(null);
        StateListDrawable box = new StateListDrawable();
        box.addState(new int[]{android.R.attr.state_checked}, square(local.hexColor("#7295E8"), local.hexColor("#7295E8")));
        // The empty state set matches any state, so it has to come after the checked entry,
        // because the list picks the first entry that matches.
        box.addState(new int[]{}, square(local.hexColor("#ffffffff"), local.hexColor("#8C8A8D")));
        setBackground(box);
    }

    private static GradientDrawable square(int fill, int border) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(fill);
        gd.setStroke(4, border);
        gd.setCornerRadius(8);
        return gd;
    }
}

/*
 * Builds a centered popup dialog with a title row, a single-line text field and a confirm row.
 * Callers can show or hide it, read the typed text and react to confirmation. The constructor
 * sizes the view tree as fractions of local.W() and local.H() under a full-size root, then wraps
 * it in a Tpopup. show(true) places the popup at the center of that root, and the confirm handler
 * dismisses the popup before running the caller's listener.
 */
package dev.minecraft.pianaixel.View;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

public class AEditDialogView {
    private TView main;
    private Tpopup pop;
    private final TView button_layout;
    private final EditText editText;
    public AEditDialogView(Context context) {
        main = new TView(context).WH(local.W(), local.H()).setBgD("#00000000", 25, "RT", 0).gravity("CC").ori(0);
        // The dialog box takes 20% of local.W() and 35% of local.H(), and its three rows share
        // that height as 10%, 10% and 15%.
        TView dialog = new TView(context).WH((int) (local.W() * 0.2), (int) (local.H() * 0.35)).children(main).setBgD("#ffffffff", 25, "TB", 0).gravity("CC").ori(1);
        dialog.setElevation(20);
        TView title_layout = new TView(context).WH((int) (local.W() * 0.2), (int) (local.H() * 0.1)).children(dialog).gravity("CC").ori(0);
        new Ttext(context).Text("请输入快捷键名称").Color("#ff000000").Size(15).children(title_layout);
        TView edit_layout = new TView(context).WH((int) (local.W() * 0.18), (int) (local.H() * 0.1)).children(dialog).setBgD("#F0EEF1", 15, "TB", 0).gravity("CC").ori(0);
        // Kept as a field because setClick attaches the confirm listener to this whole row, not
        // just its label.
        button_layout = new TView(context).WH((int) (local.W() * 0.2), (int) (local.H() * 0.15)).children(dialog).gravity("CC").ori(0);
        new Ttext(context).Text("确定").Color("#ff000000").Size(15).children(button_layout);
        editText = new EditText(context);
        // Focusable in touch mode so that a tap can give the field focus for typing.
        editText.setFocusableInTouchMode(true);
        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
        editText.setTextColor(local.hexColor("#8C8A8D"));
        editText.setHintTextColor(local.hexColor("#8C8A8D"));
        editText.setFocusable(true);
        editText.setSingleLine(true);
        edit_layout.addView(editText);

        pop = new Tpopup().WH(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT).SF(true).ST(true).SC(true).SO(false).Anim("Di").gravity(main, "CC", 0, 0);
        // INPUT_METHOD_NEEDED lets the soft keyboard open while the popup is showing, so the text
        // field can be typed into.
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Dismissed at once so the dialog stays hidden until show(true) is called.
        pop.dismiss();
    }
    /**
     * The Boolean is unboxed, so passing null throws a NullPointerException.
     */
    public void show(Boolean bo) {
        if (bo) {
            pop.showAtLocation(main,Gravity.CENTER,0,0);
        } else {
            pop.dismiss();
        }
    }
    /**
     * May return an empty string, and the field is never cleared here, so text from an earlier
     * showing remains.
     */
    public String getText() {
        return editText.getText().toString();
    }
    public void setClick(View.OnClickListener listener) {
        // Replaces any earlier listener on the row. The popup closes before the listener runs, and
        // the listener can still read getText.
        button_layout.setOnClickListener(v -> {
            pop.dismiss();
            listener.onClick(v);
        });
    }
}

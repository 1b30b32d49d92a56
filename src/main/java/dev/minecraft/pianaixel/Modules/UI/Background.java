package dev.minecraft.pianaixel.Modules.UI;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import dev.minecraft.pianaixel.View.Tpopup;

public class Background {
    private static Tpopup pop;
    private static Context context;
    public static FrameLayout layout;

    public Background(Context context) {
        Background.context = context;

        layout = new FrameLayout(Background.context);
        layout.setBackgroundColor(Color.parseColor("#22000000"));
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));

        // A long press on the backdrop closes the popup
        layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                pop.dismiss();
                return true;
            }
        });

        pop = new Tpopup().WH(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                .SF(false)
                .ST(true)
                .SC(true)
                .SO(false)
                .Anim("Di")
                .gravity(layout, "CC", 0, 0);
    }
    public static void show(){
        pop.showAtLocation(layout, Gravity.CENTER, 0, 0);
    }
    public static void add(View v){
        layout.addView(v);
    }
    public static void remove(View v){
        layout.removeView(v);
    }
    public static void add(View v, int index) {
        layout.addView(v, index);
    }
}

/*
 * Shows a small rounded overlay at the bottom left with the current coordinates from
 * nativeLibrary.posX, posY and posZ. The constructor builds the text once and starts a timer that
 * rewrites it. show and dis only display and hide the popup.
 */
package dev.minecraft.pianaixel.ClickGUI;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;

import dev.minecraft.pianaixel.Helper.nativeLibrary;
import dev.minecraft.pianaixel.View.TView;
import dev.minecraft.pianaixel.View.Tpopup;
import dev.minecraft.pianaixel.View.Ttext;
import dev.minecraft.pianaixel.View.local;

public class PositionLayout {
	
	private Context context;
	private TView box;
	private Tpopup pop;
	private Ttext positionText;
	
	public PositionLayout(Context context) {
		this.context = context;
		
		box = new TView(context)
		.ori(1)
		.WH(WRAP_CONTENT, (int) (local.H() * 0.1))
		.gravity("CC")
		.setBgD("#434343", 40, "TB", 0);
		
		// The first text uses the same format as the refresh timer, so the first frame matches
		// later updates.
		positionText = new Ttext(context)
		.Text("  CurPos:  " + nativeLibrary.posX() + " " + nativeLibrary.posY() + " " + nativeLibrary.posZ() + " ")
		.Color("#ffffffff")
		.Size(13)
		.gravity("CC")
		.children(box);
		
		// The popup height equals the box's 10% of screen height, and it is placed bottom-left
		// with a 20 offset on each axis.
		pop = new Tpopup()
		.WH(WRAP_CONTENT, (int) (local.H() * 0.1))
		.SF(false)
		.ST(false)
		.SC(false)
		.SO(false)
		.Anim("In")
		.gravity(box, "LB", 20, 20);
		
		
		// Refresh the shown position every 100 ms
		// Reposts itself on the text's own queue, so it waits while the overlay is dismissed and
		// goes on when it shows again.
		positionText.post(new Runnable() {
			@Override
			public void run() {
				positionText.setText("  CurPos:  " + nativeLibrary.posX() + " " + nativeLibrary.posY() + " " + nativeLibrary.posZ() + " ");
				positionText.postDelayed(this, 100);
			}
		});
		
	}
	
	public void show() {
		pop.showAtLocation(box, Gravity.CENTER, 0, 0);
	}
	public void dis() {
		pop.dismiss();
	}
}

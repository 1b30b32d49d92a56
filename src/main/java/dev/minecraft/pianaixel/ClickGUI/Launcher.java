package dev.minecraft.pianaixel.ClickGUI;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Context;

import dev.minecraft.pianaixel.Modules.UI.Background;
import dev.minecraft.pianaixel.Modules.UI.Build;
import dev.minecraft.pianaixel.Modules.UI.Combat;
import dev.minecraft.pianaixel.Modules.UI.Motion;
import dev.minecraft.pianaixel.View.AMoveButton;
import dev.minecraft.pianaixel.View.TView;
import dev.minecraft.pianaixel.View.Tpopup;
import dev.minecraft.pianaixel.View.mArrayList;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The overlay's start: the game's activity calls start with itself. After the login, openMenu
 * builds the menu.
 */
public class Launcher {
	
	public static Notification nm;
	/**
	 * The language chosen at login; false is Chinese.
	 */
	public static boolean isEnglish;
	/**
	 * The list of modules that are on, at the top right.
	 */
	public static mArrayList list;
	
	public static void start(Activity activity) {
		new LoginLayout(activity);
		// Made after the login panel, so that the notices show above it.
		nm = new Notification(activity);
	}
	
	/**
	 * The button that opens the backdrop again, the position overlay, the backdrop with the three
	 * panels side by side, and the list of modules that are on.
	 */
	public static void openMenu(Context context) {
		new AMoveButton(context, "Pianaixel", false, v -> Background.show()).setOpen(true);
		new PositionLayout(context);
		new Background(context);
		TView panels = new TView(context)
		.WH(WRAP_CONTENT, WRAP_CONTENT)
		.gravity("LT")
		.ori(0);
		ArrayList<String> names = new ArrayList<>();
		for (BaseMenu menu : new BaseMenu[]{new Combat(context), new Motion(context), new Build(context)}) {
			panels.addView(menu);
			names.addAll(menu.funcNames);
		}
		Background.add(panels);
		list = new mArrayList(context).setList(names, new ArrayList<>(Collections.nCopies(names.size(), "")));
		new Tpopup()
		.WH(WRAP_CONTENT, WRAP_CONTENT)
		.SF(false)
		.ST(false)
		.SC(true)
		.SO(false)
		.gravity(list, "RT", 0, 0);
	}
}

package dev.minecraft.pianaixel.Modules.UI;

import android.content.Context;

import dev.minecraft.pianaixel.ClickGUI.BaseMenu;
import dev.minecraft.pianaixel.ClickGUI.Launcher;

public class Build extends BaseMenu {
	private Context context;
    public Build(Context context) {
		super(context,Launcher.isEnglish ? "Build" : "建筑","http://203.0.113.10:4027/i/2025/03/15/67d5810e3d9d4.png");
		this.context=context;
		addLine();
	}
}

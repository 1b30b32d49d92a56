package dev.minecraft.pianaixel.ClickGUI;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import dev.minecraft.pianaixel.View.AMoveButton;
import dev.minecraft.pianaixel.View.ASeekBar;
import dev.minecraft.pianaixel.View.ASwitch;
import dev.minecraft.pianaixel.View.TView;
import dev.minecraft.pianaixel.View.Ttext;
import dev.minecraft.pianaixel.View.local;

/**
 * One module: a row with its name, and its settings under it. A click on the row, or on its
 * floating key button, turns the module on or off; a long press shows or hides the settings.
 */
public abstract class FuncLayout extends TView {
	
	private Context context;
	private String name;
	private TView row;
	private TView config;
	private AMoveButton keyButton;
	/**
	 * Set by setBoolean(true): the module turns on and off, rather than only running Call().
	 */
	private boolean isBoolean;
	private boolean state;
	
	public FuncLayout(Context context, String name) {
		super(context);
		this.context = context;
		this.name = name;
		WH(MATCH_PARENT, WRAP_CONTENT).ori(1);
		row = new TView(context)
		.WH(MATCH_PARENT, (int) (local.H() * 0.06))
		.gravity("LC")
		.ori(0)
		.children(this)
		.onClick(v -> click(false));
		row.setOnLongClickListener(v -> {
			if (config != null) {
				config.setVisibility(config.getVisibility() == VISIBLE ? GONE : VISIBLE);
			}
			return true;
		});
		new Ttext(context)
		.Text("  " + name)
		.Color("#e0e0e0")
		.Size(12)
		.children(row);
		paint();
	}
	
	// Runs when the module is turned on or off from its row.
	public abstract void Call();
	
	// Runs when the module is turned on or off from its floating key button.
	public abstract void keybindCall();
	
	/**
	 * Starts the settings, hidden until a long press on the row; the add calls chain on what it
	 * returns.
	 */
	public FuncLayout setConfig() {
		config = new TView(context)
		.WH(MATCH_PARENT, WRAP_CONTENT)
		.ori(1)
		.children(this);
		config.setPadding(20, 0, 20, 10);
		config.setVisibility(GONE);
		return this;
	}
	
	/**
	 * A label that reads "name: value" over a slider from min to max.
	 */
	public FuncLayout addSlider(String name, float min, float max, float value, ASeekBar.OnValueChangedListener listener) {
		Ttext label = new Ttext(context)
		.Text(name)
		.Color("#9e9e9e")
		.Size(10)
		.children(config);
		ASeekBar seekBar = new ASeekBar(context);
		seekBar.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, (int) (local.H() * 0.04)));
		seekBar.setMinMaxValues(min, max);
		seekBar.setCurrentValue(value);
		seekBar.setTextView(label);
		seekBar.setOnValueChangedListener(listener);
		config.addView(seekBar);
		return this;
	}
	
	public FuncLayout addSwitch(String name, boolean check, View.OnClickListener listener) {
		switchRow(name, check, listener);
		return this;
	}
	
	/**
	 * The switch shows or hides the module's floating key button; a long press on its label
	 * renames the button.
	 */
	public FuncLayout addKeyBindSwitch() {
		switchRow(Launcher.isEnglish ? "KeyBind" : "快捷键", false, v -> keyButton().setOpen(((ASwitch) v).getCheck()))
		.setOnLongClickListener(v -> {
			keyButton().Dialog(context);
			return true;
		});
		return this;
	}
	
	public FuncLayout setBoolean(boolean isBoolean) {
		this.isBoolean = isBoolean;
		return this;
	}
	
	public String getName() {
		return name;
	}
	
	// Whether the module is on.
	public boolean getBoolean() {
		return state;
	}
	
	// A label with an ASwitch at the right end of its row; returns the label.
	private Ttext switchRow(String name, boolean check, View.OnClickListener listener) {
		TView line = new TView(context)
		.WH(MATCH_PARENT, (int) (local.H() * 0.06))
		.gravity("LC")
		.ori(0)
		.children(config);
		Ttext label = new Ttext(context)
		.Text(name)
		.Color("#9e9e9e")
		.Size(10)
		.children(line);
		label.setLayoutParams(new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1));
		new ASwitch(context)
		.setCheck(check)
		.OnClick(listener)
		.children(line);
		return label;
	}
	
	private AMoveButton keyButton() {
		if (keyButton == null) {
			keyButton = new AMoveButton(context, name, state, v -> click(true));
		}
		return keyButton;
	}
	
	// The row, the key button and the list of modules that are on follow the new state.
	private void click(boolean fromKey) {
		if (isBoolean) {
			state = !state;
			paint();
			if (keyButton != null) {
				keyButton.setEnable(state);
			}
			Launcher.list.showText(name, state);
		}
		if (fromKey) {
			keybindCall();
		} else {
			Call();
		}
	}
	
	private void paint() {
		row.setBgD(state ? "#7295E8" : "#242424", 10, "TB", 0);
	}
}

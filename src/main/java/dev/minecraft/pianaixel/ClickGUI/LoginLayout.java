/*
 * Builds a full-screen login popup with a two-column panel: a coloured left column with a fixed
 * message, and a right column with a title, a key field, a language checkbox and a login button.
 * The constructor builds the view tree first, then the popup, then the button handler, and last
 * pre-fills the key field from card.json. A click checks the key locally, then calls native
 * "Login" and then "isLoad". Any failure posts a message through Launcher.nm and stops; only when
 * both calls return "true" (case ignored) does the login finish.
 */
package dev.minecraft.pianaixel.ClickGUI;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import dev.minecraft.pianaixel.Helper.JsonHelper;
import dev.minecraft.pianaixel.Helper.nativeLibrary;
import dev.minecraft.pianaixel.View.ACheckBox;
import dev.minecraft.pianaixel.View.TView;
import dev.minecraft.pianaixel.View.Tpopup;
import dev.minecraft.pianaixel.View.Ttext;
import dev.minecraft.pianaixel.View.local;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-screen login panel shown in a popup. On success it stores the key in card.json, sets the
 * language flag, dismisses the popup and opens the menu.
 */
public class LoginLayout {
	
	private TView main;
	private final Tpopup pop;
	
	public LoginLayout(Activity activity) {
		
	// main spans the whole screen through local.W() and local.H(), and it is the view the popup is
	// built around further down.
	main = new TView(activity)
	.WH(local.W(), local.H())
	.setBgD(new String[]{"#E4E1E4", "#CAD6FC"},25, "RT",0)
	.gravity("CC")
	.ori(0);
	
	// The panel is 46% of screen width and 65% of height, and each half below is 23% wide, so the
	// two halves together exactly fill it.
	TView panel = new TView(activity)
	.WH((int) (local.W() * 0.46), (int) (local.H() * 0.65))
	.children(main)
	.setBgD("#ffffffff",25,"TB",0)
	.gravity("CC")
	.ori(0);
	panel.setElevation(20f);
	
	TView leftHalf = new TView(activity)
	.WH((int) (local.W() * 0.23), (int) (local.H() * 0.65))
	.children(panel)
	.setBgD("#7295E8",  new int[]{25, 180, 180, 25},"TB",0)
	.gravity("CC")
	.ori(1);
	leftHalf.setElevation(20f);
	
	TView rightHalf = new TView(activity)
	.WH((int) (local.W() * 0.23), (int) (local.H() * 0.65))
	.children(panel)
	.gravity("CC")
	.ori(1);
	// The left message sits inside its own content-sized column so that it stays centred within
	// leftHalf.
	new Ttext(activity)
	.Text("Pianaixel 51限时公益\n进群领取卡密\n100000001\n100000002 ")
	.Color("#ffffffff")
	.Size(15)
	.gravity("CC")
	.children(new TView(activity).children(leftHalf).WH(WRAP_CONTENT, WRAP_CONTENT).gravity("CC").ori(1));
	
	// Column inside the right half that holds the login form
	TView form = new TView(activity)
	.children(rightHalf)
	.WH((int) (local.W() * 0.3), WRAP_CONTENT)
	.gravity("CC")
	.ori(1);
	new Ttext(activity)
	.Text("Pianaixel")
	.Color("#ff000000")
	.Size(23)
	.gravity("CC")
	.children(form);
	// A 1-wide, 60-tall empty view used only as a vertical gap between form rows.
	form.addView(new TView(activity).WH(1, 60));
	TView keyBox = new TView(activity)
	.children(form)
	.setBgD("#F0EEF1",10, "RT",0)
	.WH((int) (local.W() * 0.18), (int) (local.H() * 0.07))
	.gravity("CC")
	.ori(1);
	
	
	// ed is read by the login handler and may be pre-filled from card.json at the end of the
	// constructor.
	EditText ed = new EditText(activity);
	ed.setHint("Please Your Pianaixel's Key");
	ed.setFocusableInTouchMode(true);
	ed.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
	ed.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
	ed.setTextColor(local.hexColor("#8C8A8D"));
	ed.setHintTextColor(local.hexColor("#8C8A8D"));
	ed.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
	ed.setFocusable(true);
	ed.setSingleLine(true);
	keyBox.addView(ed);
	
	form.addView(new TView(activity).WH(1, 60));
	TView languageRow = new TView(activity)
	.children(form)
	.WH((int) (local.W() * 0.18), (int) (local.H() * 0.07))
	.gravity("CC")
	.ori(0);
	
	TView languageBox = new TView(activity)
	.children(languageRow)
	.WH((int) (local.W() * 0.09), (int) (local.H() * 0.07))
	.gravity("CC")
	.ori(0);
	
	Ttext languageText = new Ttext(activity)
	.Text("中文")
	.Color("#ff000000")
	.Size(15)
	.gravity("LC")
	.children(languageBox);
	
	// A 50-wide empty view that spaces the language label from the checkbox.
	new TView(activity)
	.children(languageRow)
	.WH(50,1);
	
	ACheckBox aCheckBox = new ACheckBox(activity);
	aCheckBox.setChecked(false);
	// The checkbox is square, with both sides at 5% of screen height.
	aCheckBox.setLayoutParams(new ViewGroup.LayoutParams((int)(local.H() * 0.05),(int) (local.H() * 0.05)));
	languageRow.addView(aCheckBox);
	// The listener only swaps the label; Launcher.isEnglish is set from the checkbox state at
	// login time, so toggling without logging in changes nothing else.
	aCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
		if (aCheckBox.isChecked()) {
			languageText.setText("English");
		}
		
		if (!aCheckBox.isChecked()) {
			languageText.setText("中文");
		}
	});
	
	// The popup must exist before the button handler is attached, because that handler dismisses
	// pop.
	pop = new Tpopup()
	.WH(WRAP_CONTENT, WRAP_CONTENT)
	.SF(true)
	.ST(true)
	.SC(true)
	.SO(false)
	.Anim("Di")
	.gravity(main,"CC",0, 0);
	// INPUT_METHOD_NEEDED lets the soft keyboard appear for ed while the popup is shown.
	pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
	
	TView loginButton = new TView(activity)
	.children(form)
	.setBgD("#7295E8",10, "RT",0)
	.WH((int) (local.W() * 0.18), (int) (local.H() * 0.07))
	.gravity("CC")
	.ori(1)
	.onClick(v->{
		String card = ed.getText().toString();
		if (card.isEmpty()) {
			Launcher.nm.add("请输入卡密",true);
			return;
		}
		// The key is rejected before any native call if it contains a space, '+', '=' or '.'; for
		// example, "ab c" shows the format message.
		if (card.contains(" ")||card.contains("+")||card.contains("=")||card.contains(".")){
			Launcher.nm.add("请检查卡密格式",true);
			return;
		}
		// A null or empty result is reported as a network error, and any other value that is not
		// "true" is shown as the message text itself.
		Object err = nativeLibrary.call("Login",ed.getText().toString(),0);
		if (err==null||err.toString().isEmpty()){
			Launcher.nm.add("网络错误",true);
			return;
		}
		if (!err.toString().equalsIgnoreCase("true")){
			Launcher.nm.add(""+err.toString(),true);
			return;
		}
		// isLoad is checked only after Login returned "true", and it has separate messages for an
		// empty result and a non-true result.
		Object ld = nativeLibrary.call("isLoad");
		if (ld == null||ld.toString().isEmpty()){
			Launcher.nm.add("安全验证失败",true);
			return;
		}
		if (!ld.toString().equalsIgnoreCase("true")){
			Launcher.nm.add("暂未登入",true);
			return;
		}
		if (aCheckBox.isChecked()){
			Launcher.isEnglish = true;
		}
		if (!aCheckBox.isChecked()){
			Launcher.isEnglish = false;
		}
		Launcher.nm.add("登入成功",true);
		JSONObject jsonObject = new JSONObject();
		// A JSONException is only printed, so the popup still closes and the menu still opens.
		try {
			jsonObject.put("card", ed.getText().toString());
			JsonHelper.writeJson(activity,jsonObject, "card.json");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		pop.dismiss();
		Launcher.openMenu(activity);
	});
	
	// If readJson returns null, nothing is pre-filled; a missing "card" key throws and is printed,
	// and an empty saved key leaves the field blank.
	JSONObject jsonObject = JsonHelper.readJson(activity,"card.json");
	if (jsonObject != null) {
		try {
			String savedCard = jsonObject.getString("card");
			if (!savedCard.isEmpty()) {
				ed.setText(savedCard);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	new Ttext(activity)
	.Text("Login")
	.Color("#ffffffff")
	.Size(15)
	.gravity("CC")
	.children(loginButton);
	
	}
	
}

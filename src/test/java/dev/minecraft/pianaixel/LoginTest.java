/*
 * Tests the login panel that Launcher.start puts over the game. They check which windows and views
 * appear, how a key is checked before the licence sees it, and which notices follow. They also
 * cover the language box, the key saved in card.json being filled back in, and the timing of the
 * notice stack. Each test starts from OverlayTest's new activity, and login and filledKey work the
 * panel as a user would.
 */
package dev.minecraft.pianaixel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.LinearLayout;

import dev.minecraft.pianaixel.ClickGUI.Launcher;
import dev.minecraft.pianaixel.Helper.JsonHelper;
import dev.minecraft.pianaixel.View.ACheckBox;
import dev.minecraft.pianaixel.View.Ttext;

import org.json.JSONObject;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class LoginTest extends OverlayTest {

    /**
     * Types into the first EditText found across all windows, then clicks the view that holds the
     * Login label rather than the label itself.
     */
    private static void login(String key) {
        all(null, EditText.class).get(0).setText(key);
        ((View) find(Ttext.class, "Login").getParent()).performClick();
    }

    /**
     * When start has run more than once, the last EditText found belongs to the newest panel.
     */
    private String filledKey() {
        List<EditText> fields = all(null, EditText.class);
        return fields.get(fields.size() - 1).getText().toString();
    }

    @Test
    public void startShowsTheLoginPanelAboveTheGameWithTheNoticeStack() {
        // The game's window, the login panel and the notice stack.
        assertEquals(3, WindowManagerGlobal.getInstance().getWindowViews().size());
        // Each label must be shown on screen, not only present in the tree; the text is the assert
        // message, so a failure names the label.
        for (String text : new String[]{"Pianaixel", "中文", "Login"}) {
            assertTrue(text, find(Ttext.class, text).isShown());
        }
        // An empty text matches views whose trimmed text is blank: the untouched key field and the
        // check box, which has no label.
        assertTrue(find(EditText.class, "").isShown());
        assertTrue(find(ACheckBox.class, "").isShown());
    }

    @Test
    public void loginChecksTheKeyThenShowsTheLicencesAnswerAndStays() {
        // An empty key gets its own message before any check of the key's format is made.
        login("");
        assertEquals(List.of("请输入卡密", "Enable"), lastNotice());
        // A space, a trailing space, '+', '=' and '.' each fail the format check; the key is the
        // assert message, so a failure shows which one.
        for (String key : new String[]{"abc def", "abc ", "a+b", "a=b", "a.b"}) {
            login(key);
            assertEquals(key, "请检查卡密格式", lastNotice().get(0));
        }
        login("100000001");
        // The stand-in licence server refuses every key: its answer is the notice.
        assertEquals("卡密无效", lastNotice().get(0));
        // After a refusal the panel stays, no menu is built (the first panel's title is absent)
        // and no key is saved.
        assertTrue(find(Ttext.class, "Login").isShown());
        assertNull(find(Ttext.class, "攻击"));
        assertFalse(new File(activity.getFilesDir(), "card.json").exists());
    }

    @Test
    public void languageBoxTurnsItsLabelToEnglishAndBack() {
        ACheckBox box = find(ACheckBox.class, "");
        box.performClick();
        assertTrue(find(Ttext.class, "English").isShown());
        box.performClick();
        assertTrue(find(Ttext.class, "中文").isShown());
    }

    @Test
    public void savedKeyIsFilledInAndAnUnreadableFileLeavesTheFieldBlank() throws Exception {
        // The key is written before this second start, so the new panel reads it back into its
        // field.
        JsonHelper.writeJson(activity, new JSONObject().put("card", "100000001"), "card.json");
        Launcher.start(activity);
        assertEquals("100000001", filledKey());

        // No card entry, cut-off JSON and an empty file each leave the field blank; readJson gives
        // null for the last two, and "{}" has no key to read.
        for (String saved : new String[]{"{}", "{\"card\":", ""}) {
            // Written directly because writeJson can only write a whole JSON object, and these
            // files are not one.
            try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), "card.json"))) {
                out.write(saved.getBytes("UTF-8"));
            }
            Launcher.start(activity);
            assertEquals(saved, "", filledKey());
        }
    }

    @Test
    public void noticesRiseInAtTheBottomRightAndEachLeavesAfterItsOwnDelay() {
        Launcher.nm.add("KillAura", true);
        LinearLayout first = Launcher.nm.rows.peekLast();
        assertEquals(List.of("KillAura", "Enable"), texts(first));
        // The notice stack's window sits at the bottom right.
        assertEquals(Gravity.RIGHT | Gravity.BOTTOM, ((WindowManager.LayoutParams) first.getRootView().getLayoutParams()).gravity);
        // A new row starts pushed to the right and has slid to x 0 within 400 ms.
        assertTrue(first.getX() > 0);
        idle(400);
        assertEquals(0, first.getX(), 0.5);
        assertEquals(0, first.getTranslationY(), 0.5);

        // Times: the first row is added at 0 and the second at 1000. At 1500 only the first is
        // gone, and at 2500 the second is gone too. Each row's removal is therefore timed from its
        // own add.
        idle(600);
        Launcher.nm.add("Fly", false);
        LinearLayout second = Launcher.nm.rows.peekLast();
        assertEquals(List.of("Fly", "Disable"), texts(second));
        idle(500);
        assertNull(first.getParent());
        assertTrue(second.isShown());
        idle(1000);
        assertNull(second.getParent());
    }
}

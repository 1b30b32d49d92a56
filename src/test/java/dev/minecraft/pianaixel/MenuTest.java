/*
 * Tests the menu that a successful login opens. Before each test an icon server is started and
 * openMenu runs. The helpers read what the user sees: a module by name, a floating key button, a
 * row's colour and the list of modules that are on. ShadowNativeLibrary gives what the core was
 * told. The tests cover the backdrop and its panels, English names, turning a module on from its
 * row, its settings, its key button, and the position overlay.
 */
package dev.minecraft.pianaixel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import dev.minecraft.pianaixel.ClickGUI.BaseMenu;
import dev.minecraft.pianaixel.ClickGUI.FuncLayout;
import dev.minecraft.pianaixel.ClickGUI.Launcher;
import dev.minecraft.pianaixel.Modules.UI.Background;
import dev.minecraft.pianaixel.View.ASeekBar;
import dev.minecraft.pianaixel.View.ASwitch;
import dev.minecraft.pianaixel.View.Ttext;
import game.ShadowNativeLibrary;
import icons.IconHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Behind the login: the licence's stand-in never accepts, so each test opens the menu as a
 * successful login does.
 */
public class MenuTest extends OverlayTest {

    /**
     * Serves the panels' icons; it is started before the menu so the icon fetches find it up, and
     * stopped after each test.
     */
    private HttpServer iconHost;

    @Before
    public void openMenu() throws Exception {
        iconHost = IconHost.start();
        Launcher.openMenu(activity);
        // Runs the main-thread work that building the menu posted.
        idle(0);
    }

    @After
    public void stopIconHost() {
        iconHost.stop(0);
    }

    /**
     * Searches only the backdrop's views; a name with no module gives null.
     */
    private static FuncLayout module(String name) {
        for (FuncLayout func : all(Background.layout, FuncLayout.class)) if (func.getName().equals(name)) return func;
        return null;
    }

    // The floating key button's label: a plain TextView, unlike the menu's own labels.
    private static TextView keyButton(String name) {
        // Returns the first match across all windows, so a button taken off its window is not
        // found.
        for (TextView v : all(null, TextView.class)) if (v.getClass() == TextView.class && v.getText().toString().equals(name)) return v;
        return null;
    }

    private static int rowColour(FuncLayout func) {
        // Reads the first gradient colour of the row; paint sets both colours alike, so either one
        // shows the state.
        return ((GradientDrawable) func.getChildAt(0).getBackground()).getColors()[0];
    }

    private static List<String> listed() {
        List<String> names = new ArrayList<>();
        // texts is used for its trimming, which also turns the list's non-breaking spaces into
        // plain ones before the compare.
        for (TextView v : Launcher.list.VisibleTextViews) names.addAll(texts(v));
        return names;
    }

    /**
     * Checks every place a toggle reaches: the core's state, the newest notice, the row's colour
     * and the list. In Chinese the row shows the module's Chinese name, while the core knows it as
     * KillAura.
     */
    private static void assertKillAura(boolean on) {
        assertEquals(on, ShadowNativeLibrary.isOn("KillAura"));
        assertEquals(List.of("杀戮光环", on ? "Enable" : "Disable"), lastNotice());
        assertEquals(Color.parseColor(on ? "#7295E8" : "#242424"), rowColour(module("杀戮光环")));
        assertEquals(on ? List.of("杀戮光环") : List.of(), listed());
    }

    @Test
    public void backdropHoldsTheThreePanelsWithTheirIconsAndReopensAfterALongPress() throws Exception {
        List<BaseMenu> menus = all(Background.layout, BaseMenu.class);
        int[] modules = {10, 5, 0};
        int[] icons = {0xFFE55353, 0xFF4CAF50, 0xFFFFB300};
        String[] titles = {"攻击", "移动", "建筑"};
        // The icons come from background threads. The loop runs up to 50 rounds of a 100 ms sleep
        // and a short idle, about five seconds, until every ImageView has a drawable.
        for (int i = 0; i < 50 && all(Background.layout, ImageView.class).stream().anyMatch(v -> v.getDrawable() == null); i++) {
            Thread.sleep(100);
            idle(10);
        }
        for (int i = 0; i < 3; i++) {
            BaseMenu menu = menus.get(i);
            // The first text under a panel is its header title.
            assertEquals(List.of(titles[i]), texts(menu).subList(0, 1));
            assertEquals(modules[i], all(menu, FuncLayout.class).size());
            ImageView icon = all(menu, ImageView.class).get(0);
            assertEquals(icons[i], ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(24, 24));
            // Each panel starts at or after the right edge of the one before it.
            if (i > 0) assertTrue(menus.get(i - 1).getRight() <= menu.getLeft());
        }
        // Build holds its header and its divider.
        assertEquals(2, menus.get(2).getChildCount());

        // A long press takes the backdrop off its window; clicking the Pianaixel key button's
        // container brings it back through Background.show.
        Background.layout.performLongClick();
        idle(100);
        assertFalse(Background.layout.isAttachedToWindow());
        ((View) keyButton("Pianaixel").getParent()).performClick();
        idle(100);
        assertTrue(Background.layout.isShown());
    }

    @Test
    public void englishNamesThePanelsAndTheModules() {
        // The language is read as the menu is built, so it is set before this second openMenu;
        // OverlayTest sets it back to false before each test.
        Launcher.isEnglish = true;
        Launcher.openMenu(activity);
        List<String> texts = texts(Background.layout);
        for (String text : new String[]{"Combat", "Motion", "Build", "KillAura", "AutoSprint", "KeyBind"}) {
            assertTrue(text, texts.contains(text));
        }
    }

    @Test
    public void clickingAModuleTellsTheCoreShowsANoticeAndTheListFollows() throws Exception {
        // A module's first child is its row and the second its settings.
        View row = module("杀戮光环").getChildAt(0);
        row.performClick();
        assertKillAura(true);
        idle(100);
        // After 100 ms the list has painted its first colour, which is not plain white.
        int colour = ((TextView) Launcher.list.VisibleTextViews.get(0)).getCurrentTextColor();
        assertNotEquals(Color.WHITE, colour);
        // The rainbow follows the wall clock.
        Thread.sleep(300);
        idle(10);
        // The sleep moves the wall clock, and the idle lets the list repaint with the new time.
        assertNotEquals(colour, ((TextView) Launcher.list.VisibleTextViews.get(0)).getCurrentTextColor());

        row.performClick();
        assertKillAura(false);
    }

    @Test
    public void settingsSendTheModulesSettingsToTheCore() {
        FuncLayout killAura = module("杀戮光环");
        View settings = killAura.getChildAt(1);
        // The settings start hidden; a long press on the row shows them.
        assertFalse(settings.isShown());
        killAura.getChildAt(0).performLongClick();
        idle(100);
        assertTrue(settings.isShown());

        Ttext cpsLabel = find(settings, Ttext.class, "CPS: 0");
        ASeekBar cps = all(settings, ASeekBar.class).get(0);
        // A touch down halfway along the bar sets 25; both the label and the core's settings
        // change at once.
        touch(cps, MotionEvent.ACTION_DOWN, cps.getWidth() / 2f, 1);
        assertEquals("CPS: 25", cpsLabel.getText().toString());
        // CPS, distance, mode, type, aim mode, swing
        assertEquals(List.of(25f, 3.8f, 2, 2, 2, true), List.of(ShadowNativeLibrary.settings("KillAura")));

        // The Aim label's row holds the label and then the control at index 1; a touch at its left
        // end picks aim mode 1, the fifth setting.
        ViewGroup aim = (ViewGroup) find(settings, Ttext.class, "Aim").getParent();
        touch(aim.getChildAt(1), MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(1, ShadowNativeLibrary.settings("KillAura")[4]);

        // The second long press hides the settings at once, with no idle, because visibility is
        // set directly.
        killAura.getChildAt(0).performLongClick();
        assertFalse(settings.isShown());
    }

    @Test
    public void keyButtonTogglesTheModuleMovesAndIsRenamed() {
        FuncLayout killAura = module("杀戮光环");
        Ttext keyLabel = find(killAura, Ttext.class, "快捷键");
        // The switch that shows the key button follows its label in the same row.
        ASwitch keySwitch = (ASwitch) ((ViewGroup) keyLabel.getParent()).getChildAt(1);
        // The first time the switch turns on, it creates the key button and opens it.
        touch(keySwitch, MotionEvent.ACTION_DOWN, 1, 1);
        idle(100);
        TextView title = keyButton("杀戮光环");
        View button = (View) title.getParent();
        assertTrue(button.isShown());

        // The row and the key button share one state, and a click from either flips it, so the
        // module goes on, off, on, off.
        button.performClick();
        assertKillAura(true);
        killAura.getChildAt(0).performClick();
        assertKillAura(false);
        button.performClick();
        assertKillAura(true);
        button.performClick();
        assertKillAura(false);

        touch(button, MotionEvent.ACTION_DOWN, 100, 100);
        touch(button, MotionEvent.ACTION_MOVE, 130, 150);
        touch(button, MotionEvent.ACTION_UP, 130, 150);
        // After the drag the button's window sits at (30, 50), the drag's offset.
        WindowManager.LayoutParams place = (WindowManager.LayoutParams) button.getRootView().getLayoutParams();
        assertEquals(List.of(30, 50), List.of(place.x, place.y));

        // The dialog's field is the last EditText in the windows. "KA" becomes the title, while an
        // empty name gives back the module's name.
        for (String name : new String[]{"KA", ""}) {
            keyLabel.performLongClick();
            idle(100);
            List<EditText> fields = all(null, EditText.class);
            fields.get(fields.size() - 1).setText(name);
            ((View) find(Ttext.class, "确定").getParent()).performClick();
            assertEquals(name.isEmpty() ? "杀戮光环" : name, title.getText().toString());
        }

        // Turning the switch off takes the button off its window. Turning it on brings back the
        // same button, still where it was dragged.
        touch(keySwitch, MotionEvent.ACTION_DOWN, 1, 1);
        idle(100);
        assertFalse(button.isAttachedToWindow());
        touch(keySwitch, MotionEvent.ACTION_DOWN, 1, 1);
        idle(100);
        place = (WindowManager.LayoutParams) button.getRootView().getLayoutParams();
        assertEquals(List.of(30, 50), List.of(place.x, place.y));

        // A drag released before the long press is no click; a tap that barely moves is one.
        for (int to : new int[]{60, 12}) {
            touch(button, MotionEvent.ACTION_DOWN, 10, 10);
            touch(button, MotionEvent.ACTION_MOVE, to, 10);
            touch(button, MotionEvent.ACTION_UP, to, 10);
            idle(100);
            // A 50 px move leaves the module off; a 2 px move counts as a click and turns it on.
            assertKillAura(to == 12);
        }
    }

    @Test
    public void positionOverlayFollowsThePlayer() {
        Ttext position = null;
        // The overlay is found by its prefix, since its numbers change.
        for (Ttext v : all(null, Ttext.class)) if (v.getText().toString().trim().startsWith("CurPos:")) position = v;
        String before = position.getText().toString().trim();
        assertTrue(before, before.matches("CurPos: +[-0-9.]+ [-0-9.]+ [-0-9.]+"));
        idle(2000);
        // After two seconds of idle the text must have been refreshed with a different position
        // from the core.
        assertNotEquals(before, position.getText().toString().trim());
    }
}

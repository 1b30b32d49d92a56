package dev.minecraft.pianaixel;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import dev.minecraft.pianaixel.ClickGUI.Launcher;
import game.GameActivity;
import game.ShadowNativeLibrary;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Each test starts from the game's activity, which starts the overlay, on a landscape phone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h400dp-land-xxhdpi")
public abstract class OverlayTest {

    protected Activity activity;

    @Before
    public void startGame() {
        Launcher.isEnglish = false;
        ShadowNativeLibrary.reset();
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle(0);
    }

    // The views repost themselves, so the looper only ever runs for a bounded time.
    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // The views of the given type under root, or in every window, popups included, where root is null.
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        List<View> todo = new ArrayList<>(root == null ? WindowManagerGlobal.getInstance().getWindowViews() : List.of(root));
        while (!todo.isEmpty()) {
            View v = todo.remove(0);
            if (type.isInstance(v)) found.add(type.cast(v));
            if (v instanceof ViewGroup) {
                for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) todo.add(0, ((ViewGroup) v).getChildAt(i));
            }
        }
        return found;
    }

    // The last view of the given type whose trimmed text is text.
    static <T extends TextView> T find(View root, Class<T> type, String text) {
        T last = null;
        for (T v : all(root, type)) if (v.getText().toString().trim().equals(text)) last = v;
        return last;
    }

    static <T extends TextView> T find(Class<T> type, String text) {
        return find(null, type, text);
    }

    // The texts under root, trimmed of spaces and of the list's non-breaking ones.
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView v : all(root, TextView.class)) texts.add(v.getText().toString().replace('\u00a0', ' ').trim());
        return texts;
    }

    static List<String> lastNotice() {
        return texts(Launcher.nm.rows.peekLast());
    }

    static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}

package game;

import android.os.SystemClock;

import dev.minecraft.pianaixel.Helper.nativeLibrary;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's native core and the licence server behind Login: a Robolectric shadow
 * of nativeLibrary, registered in robolectric.properties. It prints a line for every call that
 * reaches it. The licence always refuses.
 */
@Implements(nativeLibrary.class)
public class ShadowNativeLibrary {

    // The modules that the stand-in game has turned on, and the settings it was given.
    private static final Map<String, Boolean> on = new HashMap<>();
    private static final Map<String, Object[]> settings = new HashMap<>();

    // The native core's library is not here: nothing is loaded.
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static Object call(String name, Object... args) {
        String answer = null;
        if (name.equals("Login")) {
            answer = "卡密无效";
        } else if (name.equals("isLoad")) {
            answer = "false";
        } else if (args.length == 0) {
            on.put(name, !isOn(name));
            answer = isOn(name) ? "on" : "off";
        } else {
            settings.put(name, args);
        }
        System.out.println("game: " + name + " " + (answer != null ? answer : Arrays.toString(args)));
        return answer;
    }

    public static boolean isOn(String name) {
        return on.getOrDefault(name, false);
    }

    public static Object[] settings(String name) {
        return settings.get(name);
    }

    // The stand-in player walks along x and z as time passes.
    @Implementation
    protected static float posX() {
        return 100 + SystemClock.uptimeMillis() / 1000 * 0.5f;
    }

    @Implementation
    protected static float posY() {
        return 64;
    }

    @Implementation
    protected static float posZ() {
        return -200 + SystemClock.uptimeMillis() / 1000 * 0.25f;
    }

    // The static state outlives a test: each test starts with a new game.
    public static void reset() {
        on.clear();
        settings.clear();
    }
}

package dev.minecraft.pianaixel.Helper;

/**
 * JNI bridge to the game's native core.
 */
public class nativeLibrary {

    static {
        System.loadLibrary("pianaixel");
    }

    /**
     * With no argument, turns the named module on or off; with arguments, sets its settings.
     * "Login" and "isLoad" answer the licence's checks.
     */
    public static native Object call(String name, Object... args);

    // The player's position.
    public static native float posX();

    public static native float posY();

    public static native float posZ();
}

package game;

import android.app.Activity;
import android.os.Bundle;

import dev.minecraft.pianaixel.ClickGUI.Launcher;

/**
 * Stand-in for the game's activity: once its window is up, it starts the overlay, as the game
 * does.
 */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A game runs full screen, with no bar.
        setTheme(android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().post(() -> Launcher.start(this));
    }
}

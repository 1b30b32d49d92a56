package game;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import dev.minecraft.pianaixel.View.local;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): builds the game's activity stand-in, which starts the overlay, lets it run
 * for a few seconds, and saves a picture of the whole screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h400dp-land-xxhdpi")
public class GameRun {

    @Test
    public void run() throws Exception {
        Robolectric.buildActivity(GameActivity.class).setup();
        // The views repost themselves, so the looper runs for a bounded time only.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file.getAbsolutePath());
    }

    /**
     * Every window, the popups included, in the order they were added, each placed by its gravity
     * and offsets as the window manager would.
     */
    public static Bitmap screen() {
        Bitmap screen = Bitmap.createBitmap(local.W(), local.H(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            Rect frame = new Rect();
            Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, local.W(), local.H()), lp.x, lp.y, frame);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            root.draw(canvas);
            canvas.restore();
        }
        return screen;
    }
}

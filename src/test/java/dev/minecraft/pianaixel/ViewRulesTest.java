/*
 * These tests check the rules of the overlay's view helpers: a seek bar's range checks and rounded
 * label, the rainbow colour function, a name list that sorts by width and shows each name once,
 * recolouring that runs only while attached, and the chained layout helpers for scroll views,
 * padding, gravity and rounded or gradient backgrounds. They use the inherited activity and idle
 * helper.
 */
package dev.minecraft.pianaixel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import dev.minecraft.pianaixel.View.AColor;
import dev.minecraft.pianaixel.View.ASeekBar;
import dev.minecraft.pianaixel.View.TView;
import dev.minecraft.pianaixel.View.Ttext;
import dev.minecraft.pianaixel.View.mArrayList;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The rules that the views of the jobs rest on.
 */
public class ViewRulesTest extends OverlayTest {

    @Test
    public void seekBarRefusesAnEmptyOrOutsideRangeAndRoundsItsLabel() {
        ASeekBar bar = new ASeekBar(activity);
        // A range whose minimum equals its maximum is empty, so it is refused.
        assertThrows(IllegalArgumentException.class, () -> bar.setMinMaxValues(5, 5));
        bar.setMinMaxValues(0, 50);
        // 51 lies above the maximum of 50 set just before.
        assertThrows(IllegalArgumentException.class, () -> bar.setCurrentValue(51));
        bar.setCurrentValue(20.6f);
        TextView label = new TextView(activity);
        label.setText("CPS");
        bar.setTextView(label);
        // The label keeps its own text as a prefix and shows 20.6 rounded to 21.
        assertEquals("CPS: 21", label.getText().toString());
    }

    @Test
    public void rainbowStaysOpaqueAndBrightAndGoesRoundTheHues() {
        // Each offset unit shifts the 3 s cycle by 10 ms, so these steps go once round it.
        Set<Integer> seen = new HashSet<>();
        for (int offset = 0; offset < 300; offset += 10) {
            int colour = AColor.RainbowColor(5.0, offset);
            int[] rgb = {Color.red(colour), Color.green(colour), Color.blue(colour)};
            assertEquals(0xFF, Color.alpha(colour));
            // One channel at 255 and the lowest at 128 means every sample has the same brightness
            // and saturation, so only the hue moves.
            assertEquals(255, Arrays.stream(rgb).max().getAsInt());
            assertEquals(128, Arrays.stream(rgb).min().getAsInt());
            seen.add(colour);
        }
        // More than 20 distinct colours out of 30 samples shows the hue really changes along the
        // cycle.
        assertTrue(seen.size() > 20);
    }

    @Test
    public void arrayListPutsTheWidestFirstAndShowsEachNameOnce() {
        mArrayList list = new mArrayList(activity).setList(new ArrayList<>(List.of("Fly", "AutoSprint", "JetPack")), new ArrayList<>(List.of("", "", "")));
        // Widest first: "AutoSprint" is longer than "JetPack", which is longer than "Fly".
        assertEquals(List.of("AutoSprint", "JetPack", "Fly"), texts(list));
        list.showText("Fly", true);
        // Showing a name that is already visible adds no second view.
        list.showText("Fly", true);
        list.showText("JetPack");
        // Fly counts once and the one-argument call turned JetPack on, giving 2.
        assertEquals(2, list.VisibleTextViews.size());
        list.showText("Fly", false);
        list.showText("JetPack");
        // Fly is hidden explicitly and the second one-argument call turns JetPack off again.
        assertEquals(0, list.VisibleTextViews.size());
    }

    @Test
    public void arrayListRecoloursOnlyWhileOnScreen() throws Exception {
        mArrayList list = new mArrayList(activity).setList(new ArrayList<>(List.of("Fly")), new ArrayList<>(List.of("")));
        list.showText("Fly", true);
        FrameLayout screen = activity.findViewById(android.R.id.content);
        screen.addView(list);
        // Idling lets the posted recolour steps run while the list is attached.
        idle(10);
        TextView fly = list.VisibleTextViews.get(0);
        screen.removeView(list);
        idle(10);
        int colour = fly.getCurrentTextColor();
        // The rainbow follows the wall clock.
        Thread.sleep(300);
        idle(10);
        // The clock moved but the colour did not, so no recolouring ran while detached.
        assertEquals(colour, fly.getCurrentTextColor());
        screen.addView(list);
        idle(10);
        // Once reattached, the recolouring resumes and picks up the later time.
        assertNotEquals(colour, fly.getCurrentTextColor());
    }

    @Test
    public void textAndLayoutJoinAScrollViewOnceAndSpaceRPadsTheRight() {
        ScrollView scroll = new ScrollView(activity);
        new TView(activity).children(scroll);
        // The scroll view gets exactly one child.
        assertEquals(1, scroll.getChildCount());
        scroll = new ScrollView(activity);
        Ttext text = new Ttext(activity).children(scroll);
        assertEquals(1, scroll.getChildCount());

        int left = text.getPaddingLeft();
        text.setSpaceR(left + 7);
        // Only the right padding changes; the left stays as it was.
        assertEquals(List.of(left, left + 7), List.of(text.getPaddingLeft(), text.getPaddingRight()));
    }

    @Test
    public void tViewKeepsItsParentsLayoutParamsAndMapsGravityAndCorners() {
        FrameLayout parent = new FrameLayout(activity);
        // The size set after attaching is the one kept, and the parent's own layout params type is
        // used.
        TView view = new TView(activity).WH(10, 20).children(parent).WH(30, 40);
        assertTrue(view.getLayoutParams() instanceof FrameLayout.LayoutParams);
        assertEquals(List.of(30, 40), List.of(view.getLayoutParams().width, view.getLayoutParams().height));

        assertEquals(Gravity.RIGHT | Gravity.BOTTOM, view.gravity("RB").getGravity());
        // An unknown code such as "XY" falls back to right and bottom.
        assertEquals(Gravity.RIGHT | Gravity.BOTTOM, view.gravity("XY").getGravity());
        assertEquals(Gravity.CENTER, view.gravity("CC").getGravity());

        view.setBgD("#7295E8", new int[]{25, 180, 180, 25}, "TB", 0);
        // Each of the four corner radii becomes an x and y pair, so 25, 180, 180, 25 turns into
        // eight values.
        assertArrayEquals(new float[]{25, 25, 180, 180, 180, 180, 25, 25}, ((GradientDrawable) view.getBackground()).getCornerRadii(), 0);
        view.setBgD(new String[]{"#E4E1E4", "#CAD6FC"}, 25, "RT", 0);
        GradientDrawable gradient = (GradientDrawable) view.getBackground();
        // "RT" gives a gradient running from the top right to the bottom left.
        assertEquals(GradientDrawable.Orientation.TR_BL, gradient.getOrientation());
        assertArrayEquals(new int[]{Color.parseColor("#E4E1E4"), Color.parseColor("#CAD6FC")}, gradient.getColors());
        assertNotEquals(0, gradient.getCornerRadius(), 0);
    }
}

/*
 * Checks the status bar helpers on a bare Activity: white and blue bars and whether the
 * light-status-bar flag makes their text dark, setStatusBarColor at full alpha, and the
 * translucent mode that pushes a chosen view down by the status bar's height.
 */
package org.torbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.app.core.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.torbevo.core.CoreUtils;

@RunWith(RobolectricTestRunner.class)
public class StatusBarUtilsTest {

    /**
     * The light-status-bar flag makes the system draw dark icons and text, which is what a light
     * bar background needs.
     */
    private static boolean lightStatusBar(Activity activity) {
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    @Test
    public void screensColourTheStatusBarAndKeepItsTextReadable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ActivityUtils.setStatusBarWhite(activity, false);
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        // On a white bar the flag must be set, so the status text is dark and stays readable.
        assertTrue(lightStatusBar(activity));

        ActivityUtils.setStatusBarBlue(activity, false);
        assertEquals(0xFF009FD9, activity.getWindow().getStatusBarColor());
        // On the blue bar the flag must be cleared, so the text is light.
        assertTrue(!lightStatusBar(activity));

        StatusBarUtils.setStatusBarColor(activity, 0xFF009FD9, 255);
        // With alpha 255 the bar comes out black even though blue was passed in, and this pins
        // that result.
        assertEquals(Color.BLACK, activity.getWindow().getStatusBarColor());
    }

    @Test
    public void translucentStatusBarMovesTheGivenViewBelowIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View content = new View(activity);
        root.addView(content, new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100));
        activity.setContentView(root);

        // Alpha 0 asks for a fully transparent bar, with content laid out under it.
        StatusBarUtils.setTranslucentForView(activity, 0, content);

        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
        // A zero height would let the margin check below pass without anything being moved.
        assertTrue(CoreUtils.getStatusBarHeight() > 0);
        assertEquals(CoreUtils.getStatusBarHeight(), ((FrameLayout.LayoutParams) content.getLayoutParams()).topMargin);
    }
}

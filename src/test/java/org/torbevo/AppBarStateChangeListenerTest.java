/*
 * Feeds a fixed run of vertical offsets to AppBarStateChangeListener for a bar that scrolls 200
 * px. It checks that a state is reported only when it differs from the previous one: EXPANDED at
 * 0, IDLE in between, COLLAPSED at the full scroll range.
 */
package org.torbevo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppBarStateChangeListenerTest {

    @Test
    public void reportsEachStateOnceWhenItChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AppBarLayout needs a Material Components theme on its context, so the theme is set
        // before the bar is created.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        AppBarLayout bar = new AppBarLayout(activity);
        AppBarLayout.LayoutParams lp = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
        // Only children with a scroll flag count toward the bar's scroll range. Without it the
        // range would be 0 and every offset would read as both ends.
        lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        bar.addView(new View(activity), lp);
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measured 500 px wide with unlimited height, the one 200 px child gives a scroll range of
        // 200.
        assertEquals(200, bar.getTotalScrollRange());

        final List<AppBarStateChangeListener.State> states = new ArrayList<>();
        AppBarStateChangeListener listener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                states.add(state);
            }
        };
        // Trace: 0 reports EXPANDED, a second 0 reports nothing, -50 reports IDLE, -120 is still
        // IDLE, -200 reaches the full range and reports COLLAPSED, the repeat reports nothing, and
        // 0 reports EXPANDED again.
        for (int offset : new int[]{0, 0, -50, -120, -200, -200, 0}) {
            listener.onOffsetChanged(bar, offset);
        }

        assertEquals(Arrays.asList(AppBarStateChangeListener.State.EXPANDED, AppBarStateChangeListener.State.IDLE,
                AppBarStateChangeListener.State.COLLAPSED, AppBarStateChangeListener.State.EXPANDED), states);
    }
}

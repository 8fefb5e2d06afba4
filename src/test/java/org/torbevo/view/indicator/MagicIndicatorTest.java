/*
 * Builds an indicator above a three-page ViewPager the way the app's screens do, then checks that
 * each one follows the other. titles walks the indicator's view tree depth-first to collect the
 * tab TextViews. Each tab's text color shows whether it is selected. The test clicks a tab, then
 * moves the pager directly. It idles the main looper after each step so posted selection work
 * runs.
 */
package org.torbevo.view.indicator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.core.view.PagerHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.torbevo.core.CoreUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MagicIndicatorTest {

    /**
     * Recurses into nested ViewGroups, appends every TextView in child order to out, and returns
     * that same list.
     */
    private static List<TextView> titles(ViewGroup v, List<TextView> out) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View c = v.getChildAt(i);
            if (c instanceof TextView) {
                out.add((TextView) c);
            } else if (c instanceof ViewGroup) {
                titles((ViewGroup) c, out);
            }
        }
        return out;
    }

    @Test
    public void tabsSwitchThePagerAndFollowIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        MagicIndicator indicator = new MagicIndicator(activity);
        ViewPager pager = new ViewPager(activity);
        root.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        activity.setContentView(root);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pages.add(new View(activity));
        }
        PagerHelper.setupViewPager(activity, pager, pages, null);
        // As the homework and lesson pages do it.
        MagicIndicatorHelper.createWithPager(activity, pager, indicator, Arrays.asList("当前作业", "未完成作业", "已完成作业"));
        MagicIndicatorHelper.bindPager(indicator, pager);
        // Runs posted work so the tabs exist and the first selection is applied before the first
        // color check.
        ShadowLooper.idleMainLooper();

        List<TextView> tabs = titles(indicator, new ArrayList<TextView>());
        assertEquals(3, tabs.size());
        int selected = CoreUtils.parseColor("#009FD9");
        int normal = CoreUtils.parseColor("#666666");
        // Tab 0 starts selected because the pager's current item is 0.
        assertEquals(selected, tabs.get(0).getCurrentTextColor());

        // Clicking the third tab must move the pager to item 2 and recolor both the old and the
        // new tab.
        tabs.get(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(selected, tabs.get(2).getCurrentTextColor());
        assertEquals(normal, tabs.get(0).getCurrentTextColor());

        // A swipe settling on page 1 moves the selection with it.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(selected, tabs.get(1).getCurrentTextColor());
        assertEquals(normal, tabs.get(2).getCurrentTextColor());

        // A new page count rebuilds the titles.
        indicator.getNavigator().notifyDataSetChanged();
        assertEquals(3, titles(indicator, new ArrayList<TextView>()).size());
    }
}

/*
 * Wires a CustomRadioGroup to a three-page ViewPager, with the group driving the pager. It checks
 * that tapping an item moves the pager and swaps the checked look, that a partial swipe blends two
 * items, and that setCheckedIndex updates the look without firing the listener. The checked look
 * is read as the alpha of the checked icon layer of each item.
 */
package com.app.core.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomRadioGroupTest {

    /** The icon layer that shows the checked state of an item (drawn over the normal one). */
    private static float checkedAlpha(CustomRadioGroup group, int index) {
        // Assumes each item is a ViewGroup whose first child is a FrameLayout. In that frame,
        // child 1 is the checked icon layer, drawn over the normal icon at child 0.
        ViewGroup item = (ViewGroup) group.getChildAt(index);
        return ((FrameLayout) item.getChildAt(0)).getChildAt(1).getAlpha();
    }

    @Test
    public void tappingAnItemSwitchesThePagerAndSwipesBlendTheItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        final ViewPager pager = new ViewPager(activity);
        final CustomRadioGroup group = new CustomRadioGroup(activity);
        root.addView(pager, new LinearLayout.LayoutParams(480, 600));
        root.addView(group, new LinearLayout.LayoutParams(480, 100));
        activity.setContentView(root);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pages.add(new View(activity));
        }
        PagerHelper.setupViewPager(activity, pager, pages, null);
        // As the main screens wire it: the group drives the pager, the pager moves the group.
        group.addItem(android.R.drawable.star_off, android.R.drawable.star_on, "首页");
        group.addItem(android.R.drawable.star_off, android.R.drawable.star_on, "印章");
        group.addItem(android.R.drawable.star_off, android.R.drawable.star_on, "我的");
        // Starts the group on the pager's current page, which is 0 for a newly set up pager.
        group.setCheckedIndex(pager.getCurrentItem());
        group.setOnItemChangedListener(new CustomRadioGroup.OnItemChangedListener() {
            @Override
            public void onItemChanged() {
                pager.setCurrentItem(group.getCheckedIndex(), false);
            }
        });
        // Lets posted work run before reading alpha. Item 0 must then be fully checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1f, checkedAlpha(group, 0), 0);

        // The click fires the listener, which moves the pager to 2 without animation. Item 0 loses
        // its checked layer and item 2 shows it fully.
        group.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, group.getCheckedIndex());
        assertEquals(0f, checkedAlpha(group, 0), 0);
        assertEquals(1f, checkedAlpha(group, 2), 0);

        // Dragging from item 2 towards item 1: both are part checked.
        group.itemChangeChecked(1, 2, 0.25f);
        assertEquals(0.75f, checkedAlpha(group, 1), 0.001);
        assertEquals(0.25f, checkedAlpha(group, 2), 0.001);

        // Following the pager checks silently: the listener does not move the pager back.
        group.setCheckedIndex(0);
        assertEquals(2, pager.getCurrentItem());
        // The look still follows the new index: item 0 is fully checked even though the pager
        // stays on 2.
        assertEquals(1f, checkedAlpha(group, 0), 0);
    }
}

/*
 * Keeps the tab pager in step with the detail page's vertical scroll. On each scroll change,
 * scrollY is compared with the tops of the lesson and lesson-table sections to pick page 0, 1 or
 * 2, and reaching the bottom forces page 2. It is the reverse of ClassDetailTabSelectListener,
 * which scrolls when a tab is chosen.
 */
package com.melrimex.en.ui.enclass;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.R;

import org.torbevo.view.indicator.MagicIndicator;

class ClassDetailScrollSyncListener implements NestedScrollView.OnScrollChangeListener {
    final ClassDetailActivity activity;
    final ViewPager viewPager;
    final MagicIndicator indicator;

    ClassDetailScrollSyncListener(ClassDetailActivity activity, ViewPager viewPager, MagicIndicator indicator) {
        this.activity = activity;
        this.viewPager = viewPager;
        this.indicator = indicator;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        activity.id(R.id.section_base_info);
        View section_lesson = activity.id(R.id.section_lesson);
        View section_lesson_table = activity.id(R.id.section_lesson_table);

        // Checked from the lowest section upward so the deepest section whose top has been passed
        // wins; e.g. scrollY 900 with lesson top 400 and table top 800 gives page 2.
        if (scrollY >= section_lesson_table.getTop()) {
            // This branch only moves the pager, while pages 0 and 1 also call
            // indicator.onPageSelected.
            viewPager.setCurrentItem(2);
        } else {
            if (scrollY >= section_lesson.getTop()) {
                indicator.onPageSelected(1);
                viewPager.setCurrentItem(1);
            } else {
                indicator.onPageSelected(0);
                viewPager.setCurrentItem(0);
            }
        }

        //是否滑倒底，滑到底就选择最后一个了
        View contentView = v.getChildAt(0);
        // Runs after the section test, so it overrides it; e.g. content height 1500, viewport 600
        // and scrollY 900 give 1500 <= 1500 and select page 2 even if the table's top was never
        // reached.
        if (contentView.getHeight() <= scrollY + v.getHeight()) {
            viewPager.setCurrentItem(2);
        }
    }
}

/*
 * Switches the shared ViewPager to page 0, the first fragment StuHomeworkPagerActivity adds. When
 * the page actually changes, TabPageChangeListener then updates the tab highlight.
 */
package com.melrimex.en.ui.homework;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.core.UICallback;

class DoingTabClickListener extends UICallback {
    final StuHomeworkPagerActivity activity;
    final ViewPager pager;

    DoingTabClickListener(StuHomeworkPagerActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        pager.setCurrentItem(0);
    }
}

/*
 * Tab click handler for LessonPageActivity that moves the ViewPager to the page at the clicked
 * tab's index.
 */
package com.melrimex.en.ui.course;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.torbevo.view.indicator.OnItemClickListener;

class LessonPageTabListener implements OnItemClickListener {
    final LessonPageActivity activity;
    final ViewPager pager;

    LessonPageTabListener(LessonPageActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onItemClick(int pos, View view) {
        pager.setCurrentItem(pos);
    }
}

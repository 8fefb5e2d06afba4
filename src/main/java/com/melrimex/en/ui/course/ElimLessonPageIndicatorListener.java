/*
 * Links the page indicator to the ViewPager: clicking indicator item n moves the pager to page n.
 * The activity is stored alongside the pager.
 */
package com.melrimex.en.ui.course;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.torbevo.view.indicator.OnItemClickListener;

class ElimLessonPageIndicatorListener implements OnItemClickListener {
    final ElimLessonPageActivity activity;
    final ViewPager pager;

    ElimLessonPageIndicatorListener(ElimLessonPageActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onItemClick(int position, View itemView) {
        pager.setCurrentItem(position);
    }
}

/*
 * Tracks the ViewPager in ElimLessonPageActivity. On each page selection it stores the new index
 * in currentPosition and then calls refreshCount. Scroll progress and scroll-state events are
 * ignored.
 */
package com.melrimex.en.ui.course;

import androidx.viewpager.widget.ViewPager;

class ElimLessonPageChangeListener implements ViewPager.OnPageChangeListener {
    final ElimLessonPageActivity activity;

    ElimLessonPageChangeListener(ElimLessonPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        activity.refreshCount();
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}

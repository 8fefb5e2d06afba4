/*
 * Copies the page the ViewPager selects into SubjectPagerActivity.currentItem, so the activity
 * knows which question page is showing. Scroll progress and scroll-state changes are ignored.
 */
package com.melrimex.en.ui.exam;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the pager's currentItem on the page the user is on.
 */
class OnPageChangeListenerImpl implements ViewPager.OnPageChangeListener {
    final SubjectPagerActivity activity;

    OnPageChangeListenerImpl(SubjectPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentItem = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

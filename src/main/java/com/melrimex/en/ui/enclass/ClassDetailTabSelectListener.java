/*
 * Handles a tab title being selected by scrolling the detail activity to the matching item index
 * and moving the pager to the same index, so tab index, section index and page index must agree.
 */
package com.melrimex.en.ui.enclass;

import androidx.viewpager.widget.ViewPager;

import org.torbevo.view.indicator.MagicIndicatorHelper;

class ClassDetailTabSelectListener implements MagicIndicatorHelper.OnTitleSelectListener {
    final ClassDetailActivity activity;
    final ViewPager viewPager;

    ClassDetailTabSelectListener(ClassDetailActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public void select(int index) {
        activity.scrollToItem(index);
        viewPager.setCurrentItem(index);
    }
}

/*
 * Forwards page selection in the class pager to StudentPagerPopActivity.onClassSelected, together
 * with the class at the same index; scroll callbacks do nothing.
 */
package com.melrimex.en.ui.student;

import androidx.viewpager.widget.ViewPager;

import com.melrimex.en.model.MyClassVOModel;

import java.util.List;

class ClassPageChangeListener implements ViewPager.OnPageChangeListener {
    final StudentPagerPopActivity activity;
    final List classes;

    ClassPageChangeListener(StudentPagerPopActivity activity, List classes) {
        this.activity = activity;
        this.classes = classes;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The page index is used directly as an index into classes, so the list must be in the
        // same order as the pages. Each element is cast to MyClassVOModel.
        activity.onClassSelected(position, (MyClassVOModel) classes.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

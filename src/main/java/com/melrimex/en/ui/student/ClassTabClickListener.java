/*
 * Moves the pager to the tapped tab's position. ViewPager reports the change to its page-change
 * listeners only when the page actually changes.
 */
package com.melrimex.en.ui.student;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.torbevo.view.indicator.OnItemClickListener;

class ClassTabClickListener implements OnItemClickListener {
    final StudentPagerPopActivity activity;
    final ViewPager pager;

    ClassTabClickListener(StudentPagerPopActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onItemClick(int position, View itemView) {
        pager.setCurrentItem(position);
    }
}

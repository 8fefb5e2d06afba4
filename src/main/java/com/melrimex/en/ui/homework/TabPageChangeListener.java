/*
 * Keeps the two tab views and the tv_indicator caption of StuHomeworkPagerActivity in step with
 * the ViewPager's selected page.
 */
package com.melrimex.en.ui.homework;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.R;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final StuHomeworkPagerActivity activity;
    final View doingTab;
    final View doneTab;

    TabPageChangeListener(StuHomeworkPagerActivity activity, View doingTab, View doneTab) {
        this.activity = activity;
        this.doingTab = doingTab;
        this.doneTab = doneTab;
    }

    /**
     * Scroll progress and scroll state are ignored; only the settled selection changes the UI.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 leave the tab selection unchanged.
        if (position == 0) {
            doingTab.setSelected(true);
            doneTab.setSelected(false);
        } else if(position == 1) {
            doingTab.setSelected(false);
            doneTab.setSelected(true);
        }
        TextView textView = activity.id(R.id.tv_indicator);
        // Any position other than 0 gets the second caption; for example, selecting page 1 shows
        // that text.
        textView.setText(position == 0 ? "待完成作业" : "已完成作业");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

/*
 * On each page change, rebuilds the three tab titles of StudentPagerForHomeworkCheckActivity so
 * that only the current page's title carries its count. It then tells the magic indicator's
 * navigator to redraw.
 */
package com.melrimex.en.ui.student;

import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.R;

import org.torbevo.view.indicator.MagicIndicator;

class HomeworkCheckPageListener implements ViewPager.OnPageChangeListener {
    final StudentPagerForHomeworkCheckActivity activity;
    final ViewPager pager;

    HomeworkCheckPageListener(StudentPagerForHomeworkCheckActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Clearing first removes the count from the previous page's title. The three adds must
        // come before the set calls, which need indexes 0 to 2 to exist.
        activity.titles.clear();
        activity.titles.add("全部");
        activity.titles.add("已提交");
        activity.titles.add("未提交");
        // Uses pager.getCurrentItem rather than position. For example, on page 1 with count2 at 5
        // the titles become 全部, 已提交(5), 未提交.
        if(pager.getCurrentItem() == 0){
            activity.titles.set(0, String.format("全部(%d)", activity.count1));
        }
        if(pager.getCurrentItem() == 1){
            activity.titles.set(1, String.format("已提交(%d)", activity.count2));
        }
        if(pager.getCurrentItem() == 2){
            activity.titles.set(2, String.format("未提交(%d)", activity.count3));
        }
        ((MagicIndicator) activity.id(R.id.magic_indicator)).getNavigator().notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

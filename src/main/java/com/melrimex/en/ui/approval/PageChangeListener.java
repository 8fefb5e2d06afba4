/*
 * Rebuilds the tab titles whenever a ViewPager page is selected, so that only the selected tab
 * shows its stored count; the two scroll callbacks do nothing.
 */
package com.melrimex.en.ui.approval;

import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.R;

import org.torbevo.view.indicator.MagicIndicator;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ApprovalPageActivity activity;
    final ViewPager vp;

    PageChangeListener(ApprovalPageActivity activity, ViewPager vp) {
        this.activity = activity;
        this.vp = vp;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.titles.clear();
        activity.titles.add("全部");
        activity.titles.add("待审批");
        activity.titles.add("已审批");
        // This checks vp.getCurrentItem() rather than position, and the title text must stay the
        // same as in ApprovalPageActivity.onClassCountChanged, which builds the titles the same
        // way.
        if (vp.getCurrentItem() == 0) {
            activity.titles.set(0, String.format("全部(%d)", activity.count1));
        }
        if (vp.getCurrentItem() == 1) {
            activity.titles.set(1, String.format("待审批(%d)", activity.count2));
        }
        if (vp.getCurrentItem() == 2) {
            activity.titles.set(2, String.format("已审批(%d)", activity.count3));
        }
        // The list is edited in place, so the indicator's navigator is notified to redraw.
        MagicIndicator indi = (MagicIndicator) activity.id(R.id.magic_indicator);
        indi.getNavigator().notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

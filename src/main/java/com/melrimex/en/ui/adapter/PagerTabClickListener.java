/*
 * Indicator tab click handler. A tap on tab position n sets the pager's current item to n, so the
 * tab order must match the page order.
 */
package com.melrimex.en.ui.adapter;

import android.view.View;

import org.torbevo.layout.pager.AutoHeightViewPager;
import org.torbevo.view.indicator.OnItemClickListener;

class PagerTabClickListener implements OnItemClickListener {
    final TcLessonHomeAdapter adapter;
    final AutoHeightViewPager pager;

    PagerTabClickListener(TcLessonHomeAdapter adapter, AutoHeightViewPager pager) {
        this.adapter = adapter;
        this.pager = pager;
    }

    @Override
    public void onItemClick(int position, View itemView) {
        pager.setCurrentItem(position);
    }
}

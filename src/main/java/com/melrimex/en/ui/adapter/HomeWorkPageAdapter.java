/*
 * Builds a three-page homework pager inside one list row. Each page is a
 * HomeWorkListSectionAdapter row that is created and bound directly, outside any RecyclerView,
 * from one slice of the page model: current, unfinished, then finished, with homework types 2, 1
 * and 0. The pages go into an AutoHeightViewPager, a height reset is hooked to scrolling, and a
 * titled indicator is bound to the pager before the first page is shown.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.R;
import com.melrimex.en.model.HomeWorkListModel;
import com.melrimex.en.model.HomeWorkPageModel;
import com.app.core.view.PagerHelper;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.layout.pager.AutoHeightViewPager;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.view.indicator.MagicIndicator;
import org.torbevo.view.indicator.MagicIndicatorHelper;

public class HomeWorkPageAdapter extends CellItem {
    public HomeWorkPageAdapter(Activity activity, OnItemClickListener clickListener) {
        super(activity, clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_work_pageer;
    }

    @Override
    public void onBindView(Object item, int position, AdapterItemView holder) {
        HomeWorkPageModel model = (HomeWorkPageModel) item;
        final List<View> pageViews = new ArrayList<>();

        {
            HomeWorkListSectionAdapter adapter = new HomeWorkListSectionAdapter(getActivity(), null);
            adapter.setHomeworkType(2);
            // createView is given a null parent, so the row is inflated detached and its itemView
            // can be used directly as a pager page.
            AdapterItemView holder1 = adapter.createView((ViewGroup) null);
            // The position argument is passed along, but HomeWorkListSectionAdapter.onBindView
            // does not read it.
            adapter.onBindView(new HomeWorkListModel(model.getListCurrent(), model.getCountCurrent()), 0, holder1);
            pageViews.add(holder1.itemView);
        }
        {
            HomeWorkListSectionAdapter adapter = new HomeWorkListSectionAdapter(getActivity(), null);
            adapter.setHomeworkType(1);
            AdapterItemView holder1 = adapter.createView((ViewGroup) null);
            adapter.onBindView(new HomeWorkListModel(model.getListFail(), model.getCountFail()), 1, holder1);
            pageViews.add(holder1.itemView);
        }
        {
            HomeWorkListSectionAdapter adapter = new HomeWorkListSectionAdapter(getActivity(), null);
            adapter.setHomeworkType(0);
            AdapterItemView holder1 = adapter.createView((ViewGroup) null);
            adapter.onBindView(new HomeWorkListModel(model.getListFinish(), model.getCountFinish()), 2, holder1);
            pageViews.add(holder1.itemView);
        }

        AutoHeightViewPager pager = holder.findView(R.id.viewpager);
        // A limit of 3 is at least the page count, so the pager keeps all three pages alive while
        // switching.
        pager.setOffscreenPageLimit(3);
        pager.setViewForPosition(pageViews.get(0), 0);
        pager.setViewForPosition(pageViews.get(1), 1);
        pager.setViewForPosition(pageViews.get(2), 2);
        // The helper is given the same pageViews list, so page order must match the
        // setViewForPosition calls above.
        PagerHelper helper = PagerHelper.create(getActivity(), pager, pageViews, null);

        // On every scroll step the height is reset for position i, the first page currently
        // visible. The listeners of an earlier bind, the indicator's among them, go first.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                pager.resetHeight(i);
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Titles must stay in the same order as pageViews: current, unfinished, finished.
        List<String> pageTitles = new ArrayList<String>();
        pageTitles.add("当前作业");
        pageTitles.add("未完成作业");
        pageTitles.add("已完成作业");
        MagicIndicator mIndicator = holder.findView(R.id.magic_indicator);
        MagicIndicatorHelper.createWithPager(getActivity(), pager, mIndicator, pageTitles);
        MagicIndicatorHelper.bindPager(mIndicator, pager);

        // Shows the current-homework page first.
        helper.showPages(pageViews, 0);
    }

    @Override
    public boolean isForViewType(Object bean, int position) {
        return bean instanceof HomeWorkPageModel;
    }
}

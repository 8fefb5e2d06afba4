/*
 * Binds a HomeWorkPageModel as a three-tab pager of homework lists: current, unfinished and
 * finished. For each tab it builds a HomeWorkListTemplate with its own type, then creates and
 * binds a holder by calling the template directly rather than through an adapter. The resulting
 * item views are placed in an AutoHeightViewPager and linked to a MagicIndicator of tab titles.
 * The pager's height is reset whenever a page is selected.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melrimex.en.R;
import com.melrimex.en.model.HomeWorkListModel;
import com.melrimex.en.model.HomeWorkPageModel;
import com.app.core.view.ViewPagerWrapper;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.layout.pager.AutoHeightViewPager;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.view.indicator.MagicIndicator;
import org.torbevo.view.indicator.ViewPagerHelper;

public class HomeWorkPageTemplate extends AyoItemTemplate {
    public HomeWorkPageTemplate(Activity activity, OnItemClickCallback callback) {
        super(activity, callback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof HomeWorkPageModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_work_pageer;
    }

    @Override
    public void onBindViewHolder(Object item, int position, AyoViewHolder holder) {
        HomeWorkPageModel t = (HomeWorkPageModel) item;

        List<View> views = new ArrayList<>();

        // Tabs pair with type codes as current → 2, unfinished → 1, finished → 0. Each code ends
        // up in that list's "view all" link.
        HomeWorkListTemplate template1 = new HomeWorkListTemplate(getActivity(), null).type(2);
        // Each holder is created with a null argument and the template has a null click callback,
        // so the list views exist only as standalone views handed to the pager.
        AyoViewHolder h = template1.onCreateViewHolder(null);
        template1.onBindViewHolder(new HomeWorkListModel(t.getListCurrent(), t.getCountCurrent()), 0, h);
        views.add(h.itemView);



        HomeWorkListTemplate template2 = new HomeWorkListTemplate(getActivity(), null).type(1);
        AyoViewHolder h2 = template2.onCreateViewHolder(null);
        template2.onBindViewHolder(new HomeWorkListModel(t.getListFail(), t.getCountFail()), 1, h2);
        views.add(h2.itemView);


        HomeWorkListTemplate template3 = new HomeWorkListTemplate(getActivity(), null).type(0);
        AyoViewHolder h3 = template3.onCreateViewHolder(null);
        template3.onBindViewHolder(new HomeWorkListModel(t.getListFinish(), t.getCountFinish()), 2, h3);
        views.add(h3.itemView);

        final AutoHeightViewPager viewPager = holder.id(R.id.viewpager);
        // A limit of 3 keeps all three list pages alive, so switching tabs does not destroy any of
        // them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setViewForPosition(views.get(0), 0);
        viewPager.setViewForPosition(views.get(1), 1);
        viewPager.setViewForPosition(views.get(2), 2);
        // Existing listeners are cleared before a new one is added, so rebinding the same pager
        // does not stack up height-reset listeners.
        viewPager.clearOnPageChangeListeners();
        ViewPagerWrapper wrapper = ViewPagerWrapper.bind(getActivity(), viewPager, views, null);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The height is recomputed for the newly selected page because the three lists can
                // differ in size, such as an empty tab next to one with two rows.
                viewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Titles must stay in the same order as the views list, since the indicator maps title
        // index to page index.
        List<String> tablist = new ArrayList<>();
        tablist.add("当前作业");
        tablist.add("未完成作业");
        tablist.add("已完成作业");

        MagicIndicator indicator = holder.id(R.id.magic_indicator);
        ViewPagerHelper.setupIndicator(getActivity(), viewPager, indicator, tablist);
        ViewPagerHelper.bind(indicator, viewPager);

        // The final refresh hands over all three views and starts at page 0, the current-homework
        // tab.
        wrapper.notifyViewsChanged(views, 0);
    }
}

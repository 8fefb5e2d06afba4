/*
 * Builds a two-page, auto-height ViewPager for a TcLessonHomePageModel, with a tab indicator above
 * it. Each page is a TcLessonListTodayTemplate card: page 0 binds the not-started courses with
 * type 1, and page 1 binds the completed courses with type 2. On each bind the pager's old
 * listeners are cleared, and a listener is added that resizes the pager to the selected page. The
 * indicator is then wired both ways: tab clicks set the pager item, and ViewPagerHelper ties the
 * indicator to the pager.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melrimex.en.R;
import com.melrimex.en.model.TcLessonHomePageModel;
import com.app.core.view.ViewPagerWrapper;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.Kit;
import org.torbevo.core.Lang;
import org.torbevo.layout.pager.AutoHeightViewPager;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.view.indicator.CommonMagicIndicatorWrapper;
import org.torbevo.view.indicator.MagicIndicator;
import org.torbevo.view.indicator.OnIndicatorItemClickListener;
import org.torbevo.view.indicator.ViewPagerHelper;

public class TcLessonPageHomeTemplate extends AyoItemTemplate {
    public TcLessonPageHomeTemplate(Activity activity, OnItemClickCallback itemCallback) {
        super(activity, itemCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof TcLessonHomePageModel;
    }

    @Override
    public void onBindViewHolder(Object item, int position, AyoViewHolder holder) {
        TcLessonHomePageModel model = (TcLessonHomePageModel) item;

        //初始化所有孩子
        List<View> views = new ArrayList<>();
        // The head title inside each page is hidden because the indicator tabs label the pages.
        // The type passed here is what the page's "view all" link forwards.
        View v0 = Kit.getView(new TcLessonListTodayTemplate(getActivity(), null)
                .enableTitle(false)
                .setType(1), model.getNotStartCourses(), 0).holder.itemView;
        views.add(v0);

        View v1 = Kit.getView(new TcLessonListTodayTemplate(getActivity(), null)
                .enableTitle(false)
                .setType(2), model.getCompletedCourses(), 0).holder.itemView;
        views.add(v1);

        AutoHeightViewPager viewPager = holder.id(R.id.viewpager);
        // Keeps pages up to two positions away alive, which covers both pages, so neither child
        // view is dropped while switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setViewForPosition(views.get(0), 0);
        viewPager.setViewForPosition(views.get(1), 1);

        // The listeners of an earlier bind, the indicator's among them, go first.
        viewPager.clearOnPageChangeListeners();
        ViewPagerWrapper pagerWrapper = ViewPagerWrapper.bind(getActivity(), viewPager, views, null);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager height follows the selected page, so a short list doesn't keep the
                // taller page's height.
                viewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // No selection event fires for the page shown first, so its height is set here.
        viewPager.resetHeight(0);

        // Tab order must match the views list, because a clicked tab index is used directly as the
        // pager item: index 0 is not-started, 1 is completed.
        List<String> Tabs = new ArrayList<>();
        Tabs.add("近期课程安排");
        Tabs.add("近期已上课程");

        //ViewPager 与 indicator联动
        MagicIndicator indicator = holder.id(R.id.magic_indicator);
        CommonMagicIndicatorWrapper.from(getActivity(), indicator)
                .adjustMode(true)
                .textColor(Lang.rcolor("#666666"), Lang.rcolor("#333333"))
                .lineExactly(50,3)
                .lineColor(Lang.rcolor("#009FD9"))
                .textSizeSp(19,1f)
                .title(Tabs)
                .listener(new OnIndicatorItemClickListener() {
                    @Override
                    public void onItemClick(int index, View v) {
                        viewPager.setCurrentItem(index);
                    }
                })
                .build();
        ViewPagerHelper.bind(indicator, viewPager);

        pagerWrapper.notifyViewsChanged(views, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_tc_main_class_pager;
    }

}

/*
 * Builds a two-page lesson pager inside one list row. The first page shows not-started courses
 * with statusType 1, the second shows completed courses with statusType 2, and each page is a
 * CourseListSectionAdapter row with its header hidden. The page views go into an
 * AutoHeightViewPager whose height follows scrolling. A styled indicator is built whose tab taps
 * move the pager through PagerTabClickListener, and the indicator is then bound to the pager
 * before the first page is shown.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.R;
import com.melrimex.en.model.TcLessonHomePageModel;
import com.app.core.view.PagerHelper;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.layout.pager.AutoHeightViewPager;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.view.indicator.MagicIndicator;
import org.torbevo.view.indicator.MagicIndicatorBuilder;
import org.torbevo.view.indicator.MagicIndicatorHelper;

public class TcLessonHomeAdapter extends CellItem {
    public TcLessonHomeAdapter(Activity activity, OnItemClickListener clickListener) {
        super(activity, clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_tc_main_class_pager;
    }

    @Override
    public void onBindView(Object item, int position, AdapterItemView holder) {
        TcLessonHomePageModel pageModel = (TcLessonHomePageModel) item;
        final List<View> pageViews = new ArrayList<>();
        {
            CourseListSectionAdapter adapter = new CourseListSectionAdapter(getActivity(), null);
            adapter.setShowTitle(false);
            adapter.setStatusType(1);
            // Only the created holder's itemView is kept as the page. The statusType set above is
            // what that page's view-all link later opens with.
            pageViews.add(ViewUtils.createViewHolder(adapter, pageModel.getNotStartCourses(), 0).holder.itemView);
        }
        {
            CourseListSectionAdapter adapter = new CourseListSectionAdapter(getActivity(), null);
            adapter.setShowTitle(false);
            adapter.setStatusType(2);
            pageViews.add(ViewUtils.createViewHolder(adapter, pageModel.getCompletedCourses(), 0).holder.itemView);
        }

        AutoHeightViewPager pager = holder.findView(R.id.viewpager);
        // A limit of 2 equals the page count, so both pages stay alive while switching.
        pager.setOffscreenPageLimit(2);
        pager.setViewForPosition(pageViews.get(0), 0);
        pager.setViewForPosition(pageViews.get(1), 1);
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

        // Sizes the pager for page 0 once, before any scroll event arrives.
        pager.resetHeight(0);
        List<String> pageTitles = new ArrayList<String>();
        pageTitles.add("近期课程安排");
        pageTitles.add("近期已上课程");
        MagicIndicator mIndicator = holder.findView(R.id.magic_indicator);
        MagicIndicatorBuilder builder = MagicIndicatorBuilder.create(getActivity(), mIndicator);
        // Adjust mode is turned on before the titles are added and the indicator is built.
        builder.setAdjustMode(true);
        builder.setTextColors(CoreUtils.parseColor("#666666"), CoreUtils.parseColor("#333333"));
        builder.setLineSize(50, 3);
        builder.setLineColors(CoreUtils.parseColor("#009FD9"));
        builder.setTextSize(19, 1);
        builder.addTitles(pageTitles);
        // Title order must match page order, because the listener moves the pager to the tapped
        // tab's index.
        builder.setItemClickListener(new PagerTabClickListener(this, pager));
        builder.build();
        // Binding comes after build, so the indicator already has its titles when it starts
        // following the pager.
        MagicIndicatorHelper.bindPager(mIndicator, pager);

        helper.showPages(pageViews, 0);
    }

    @Override
    public boolean isForViewType(Object bean, int position) {
        return bean instanceof TcLessonHomePageModel;
    }
}

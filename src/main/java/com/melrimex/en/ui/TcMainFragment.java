/*
 * Course management page that loads the teacher's home data into a refresh-only recycler list with
 * three kinds of row. loadData sends the request. onLoadOk builds rows for a sorted banner
 * carousel, today's courses and a lesson home model. It then requests recently completed courses,
 * and that callback is handed the shared list and model. Presenter refresh events and account
 * level events both reload. onDestroy2 unregisters from EventBus and cancels countdowns.
 */
package com.melrimex.en.ui;

import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.countdown.CountdownRegistry;
import com.melrimex.en.model.HomeLoopbarListModel;
import com.melrimex.en.model.MainPageTcModel;
import com.melrimex.en.model.TcLessonHomePageModel;
import com.melrimex.en.ui.adapter.CourseListSectionAdapter;
import com.melrimex.en.ui.adapter.HomeLoopBarListAdapter;
import com.melrimex.en.ui.adapter.TcLessonHomeAdapter;
import com.melrimex.en.ui.event.AccountLevelChangeEvent;
import com.app.core.ActivityUtils;
import com.app.core.BaseFragment;
import com.app.core.PagedListPresenter;
import com.app.core.view.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.DividerDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.recycler.XRecyclerView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TcMainFragment extends BaseFragment {

    /**
     * Recycler list builder holding the three cell adapters; the paged presenter wraps it.
     */
    private ListBuilder listUIWrapper;
    /**
     * Package-visible so callbacks in this package can reach it; it is null until onCreate2
     * assigns it.
     */
    PagedListPresenter listDataWrapper;

    /**
     * loadMore is only handed to the load callback, so the request is the same for every trigger.
     */
    final void loadData(boolean loadMore) {
        TeacherApi.getHomeClasses(getActivity(), new TcMainLoadCallback(this, loadMore));
    }

    final void onLoadOk(MainPageTcModel model) {
        // Cancels every countdown registered for the activity before rebuilding, so none from the
        // previous load survive.
        CountdownRegistry.INSTANCE.cancelAll(getActivity());

        // Rows are added in display order: banner model, today's courses, lesson home model.
        List list = new ArrayList();
        // Sorting is skipped when isNotEmpty is false, but the banner row is still added with
        // whatever getBanner returned.
        if(CoreUtils.isNotEmpty(model.getBanner())) {
            // Sorts the model's own banner list in place, so the same list object passed to
            // setBanners below is already ordered.
            Collections.sort(model.getBanner(), new HomeLoopbarSortComparator(this));
        }

        HomeLoopbarListModel loopbarModel = new HomeLoopbarListModel();
        loopbarModel.setBanners(model.getBanner());
        list.add(loopbarModel);

        list.add(model.getTodayCourses());


        // Added before its fields are filled. The list holds this reference, so later setters,
        // including any in the course callback, apply to the row that is shown.
        TcLessonHomePageModel listModel = new TcLessonHomePageModel();
        list.add(listModel);
        listModel.setNotStartCourses(model.getNotStartCourses());
        // Requests page 1 of recent completed courses. This method never passes the list to the
        // presenter, so the callback, which gets both the model and the list, must do that.
        TeacherApi.listRecentCompletedCourses(1, new CourseListCallback(this, listModel, list));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_tc_main;
    }

    @Override
    protected void onCreate2(View contentView, @Nullable Bundle savedInstanceState) {
        TitleBar titleBar = ActivityUtils.createTitleBar(this, contentView, "课程管理");
        titleBar.setLeftVisible(false);
        titleBar.setRightVisible(false);

        // Registered here and unregistered in onDestroy2; onEvent receives account level changes
        // only while registered.
        EventBus.getDefault().register(this);

        XRecyclerView lv = (XRecyclerView) id(R.id.recyclerView);

        // Pull refresh on and load more off, matching the presenter settings below.
        lv.setPullRefreshEnabled(true);
        lv.setLoadingMoreEnabled(false);

        ListBuilder listBuilder = ListBuilder.create(getActivity(), lv);
        listBuilder.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
        listBuilder.addItemDecoration(new DividerDecoration(getActivity2(), 0.0f, 0));
        // One cell adapter per kind of row, each created with null data; the rows come later from
        // onLoadOk.
        CellItem[] cells = new CellItem[3];
        cells[0] = new HomeLoopBarListAdapter(getActivity(), null);
        CourseListSectionAdapter courseAdapter = new CourseListSectionAdapter(getActivity(), null);
        courseAdapter.setStatusType(0);
        cells[1] = courseAdapter;
        cells[2] = new TcLessonHomeAdapter(getActivity(), null);
        listBuilder.setCells(cells);
        this.listUIWrapper = listBuilder;

        PagedListPresenter pagingDataWrapper = PagedListPresenter.create(getActivity2(), this.listUIWrapper);
        pagingDataWrapper.setRefreshEnabled(true);
        pagingDataWrapper.setLoadMoreEnabled(false);
        // Refresh and load-more events from the presenter go to this listener, which holds the
        // fragment.
        pagingDataWrapper.setListener(new TcMainFragmentRefreshListener(this));
        listDataWrapper = pagingDataWrapper;

        // Initial load with loadMore false, run last once listDataWrapper is assigned.
        loadData(false);
    }


    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
        // Cancels the activity's countdowns, as onLoadOk does before each rebuild.
        CountdownRegistry.INSTANCE.cancelAll(this.getActivity());
    }

    /**
     * Visibility changes are ignored, so data loads only on create and on the reload triggers.
     */
    @Override
    protected void onPageVisibleChanged(boolean isVisibleNow, boolean isFirstVisible, @Nullable Bundle savedInstanceState) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountLevelChangeEvent accountEvent) {
        loadData(false);
    }
}

/*
 * Builds the student home page as one vertical list whose rows come from the main-page response.
 * The first row is always a banner loop bar. A logged-out user, or one with no students, gets a
 * bare placeholder row and the list is set at once. Otherwise a class-list row and an empty
 * homework row are added, and a second request is made with both. Pull-to-refresh, three EventBus
 * event types and the page becoming visible again all go through the presenter's refresh.
 */
package com.melrimex.en.ui;

import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.PingusApi;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SessionHelper;
import com.melrimex.en.model.CurrentClassListModel;
import com.melrimex.en.model.HomeLoopbarListModel;
import com.melrimex.en.model.HomeWorkModel;
import com.melrimex.en.model.HomeWorkPageModel;
import com.melrimex.en.model.MainPageModel;
import com.melrimex.en.ui.adapter.CurrentClassAdapter;
import com.melrimex.en.ui.adapter.EmptyStateAdapter;
import com.melrimex.en.ui.adapter.HomeLoopBarListAdapter;
import com.melrimex.en.ui.adapter.HomeWorkPageAdapter;
import com.melrimex.en.ui.event.AccountLevelChangeEvent;
import com.melrimex.en.ui.event.StudentChangeEvent;
import com.melrimex.en.ui.exam.FlagHolder;
import com.app.core.ActivityUtils;
import com.app.core.BaseFragment;
import com.app.core.PagedListPresenter;
import com.app.core.view.TitleBar;
import org.torbevo.core.CoreUtils;
import org.torbevo.list.ListBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.list.recycler.XRecyclerView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StuMainFragment extends BaseFragment {

    /**
     * Presenter that drives refresh and empty state; loadData, the event handlers and
     * onPageVisibleChanged all use it, so it must be set before the first loadData call.
     */
    PagedListPresenter listDataWrapper;
    private ListBuilder listUIWrapper;

    /**
     * Puts the presenter into its empty state with the given flag, then starts the main-page
     * request; MainPageLoadCallback gets this fragment and the same flag.
     */
    final void loadData(final boolean isLoadingMore){
        listDataWrapper.showEmptyState(isLoadingMore);
        PingusApi.getMainPage(new MainPageLoadCallback(this, isLoadingMore));
    }

    /**
     * Builds the rows in display order: banner first, then either the placeholder or the class and
     * homework rows.
     */
    final void onLoadOk(MainPageModel resp){
        final List<Object> cellList = new ArrayList<>();
        if (CoreUtils.isNotEmpty(resp.getBanner())) {
            // Sorts the response's own banner list in place, so the loop bar gets the sorted
            // order; an empty banner list is passed on unsorted.
            Collections.sort(resp.getBanner(), new BannerSortComparator(this));
        }
        HomeLoopbarListModel loopBarModel = new HomeLoopbarListModel();
        loopBarModel.setBanners(resp.getBanner());
        cellList.add(loopBarModel);
        if(!SessionHelper.isLoggedIn() || !SessionHelper.hasStudents()){
            // A bare Object as the second row stands for the logged-out or no-student state, and
            // only this branch sets the data here.
            cellList.add(new Object());
            listDataWrapper.setData(cellList, false);
        }else{
            CurrentClassListModel classListViewObject = new CurrentClassListModel();
            classListViewObject.setList(new ArrayList());
            cellList.add(classListViewObject);
            // Copies each class info from the response into the class row's fresh list, one by
            // one.
            for (int i = 0; i < CoreUtils.collectionSize(resp.getClassInfoList()); i++) {
                classListViewObject.getList().add(resp.getClassInfoList().get(i));
            }

            HomeWorkPageModel homeWorkModel = new HomeWorkPageModel();
            List<HomeWorkModel> listCurrent = new ArrayList<>();
            List<HomeWorkModel> listFail = new ArrayList<>();
            List<HomeWorkModel> listFinish = new ArrayList<>();
            // The three homework lists start empty and are filled by nothing in this method.
            homeWorkModel.setListCurrent(listCurrent);
            homeWorkModel.setListFail(listFail);
            homeWorkModel.setListFinish(listFinish);
            cellList.add(homeWorkModel);

            // The list is not handed to the presenter on this path; the homework row and the whole
            // row list go to CurrentListCallback with the request.
            PingusApi.getHomeWorkList(2, 1, new CurrentListCallback(this, homeWorkModel, cellList));

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_stu_main;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        TitleBar titleBarProxy = ActivityUtils.createTitleBar(this, view, "首页");
        titleBarProxy.setLeftVisible(false);
        titleBarProxy.setRightVisible(false);

        // Registered here and unregistered in onDestroy2, so the three onEvent handlers only fire
        // while the view exists.
        EventBus.getDefault().register(this);
        XRecyclerView xRecyclerView = id(R.id.recyclerView);
        xRecyclerView.setPullRefreshEnabled(true);
        // Load-more is turned off both here and on the presenter, because the home page is one
        // request with no paging.
        xRecyclerView.setLoadingMoreEnabled(false);

        ListBuilder listBuilder = ListBuilder.create(getActivity(), xRecyclerView);
        listBuilder.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
        // One adapter for each kind of row that onLoadOk can produce: loop bar, class list,
        // homework page and empty state.
        listBuilder.setCells(new HomeLoopBarListAdapter(getActivity(), null),
                             new CurrentClassAdapter(getActivity(), null),
                new HomeWorkPageAdapter(getActivity(), null), new EmptyStateAdapter(getActivity(), null));

        listUIWrapper = listBuilder;
        PagedListPresenter pagedListPresenter = PagedListPresenter.create(getActivity2(), listUIWrapper);
        pagedListPresenter.setListener(new ListRefreshListener(this));
        pagedListPresenter.setRefreshEnabled(true);
        pagedListPresenter.setLoadMoreEnabled(false);
        listDataWrapper = pagedListPresenter;
        // First load, run only after listDataWrapper is assigned.
        loadData(false);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The account-level, student and FlagHolder events all reload the whole page on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountLevelChangeEvent event) {
        listDataWrapper.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StudentChangeEvent event) {
        listDataWrapper.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagHolder event) {
        listDataWrapper.refresh();
    }

    @Override
    protected void onPageVisibleChanged(boolean visible, boolean first, @Nullable Bundle data) {
        super.onPageVisibleChanged(visible, first, data);
        // Skips when the page is hidden and on its first showing, so it only reloads when the user
        // comes back to the page.
        if(!visible || first) {
            return;
        }
        listDataWrapper.refresh();
    }
}

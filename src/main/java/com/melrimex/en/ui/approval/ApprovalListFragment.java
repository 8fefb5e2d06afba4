/*
 * Shows one tab of makeup applications for a class as a list with pull-to-refresh and load-more.
 * The tab type and class number come from the arguments set by newInstance. loadData maps the type
 * to an applyStatus filter and requests a page through TeacherApi, and ApprovalListCallback feeds
 * the result back into the PagedListPresenter. Refresh and load-more gestures reach loadData
 * through ListRefreshListener, and an ApprovalStatusChangedEvent calls loadData(false).
 */
package com.melrimex.en.ui.approval;

import android.os.Bundle;
import android.view.View;

import com.melrimex.en.ui.adapter.ApprovalAdapter;
import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.model.ApprovalStatusChangedEvent;
import com.app.core.BaseFragment;
import com.app.core.PagedListPresenter;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.DividerDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.recycler.XRecyclerView;
import org.greenrobot.eventbus.EventBus;

/**
 * 审批列表
 */

public class ApprovalListFragment extends BaseFragment {

    /**
     * type selects the status filter in loadData and is also the tab index used for the count, so
     * it must match the fragment's position in ApprovalPageActivity.
     */
    public static ApprovalListFragment newInstance(int type, String classNo) {
        ApprovalListFragment fragment = new ApprovalListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("classNo", classNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_approval_list;
    }

    @Override
    protected void onPageVisibleChanged(boolean isVisible, boolean firstShow, @Nullable Bundle savedInstanceState) {

    }

    private ListBuilder listUIWrapper;
    /**
     * Package-private because ApprovalListCallback writes results into it; it is created in
     * onCreate2 before the first loadData.
     */
    PagedListPresenter listDataWrapper;

    @Override
    protected void onCreate2(View contentView, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        XRecyclerView recyclerView = (XRecyclerView) id(R.id.recyclerView);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);

        ListBuilder listUIWrapper = ListBuilder.create(getActivity(), recyclerView);
        listUIWrapper.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
        DividerDecoration decoration = new DividerDecoration(getActivity2(), 15);
        decoration.setStartPosition(1);
        decoration.setDrawTopEdge(true);
        listUIWrapper.addItemDecoration(decoration);

        listUIWrapper.setCells(new CellItem[]{
                new ApprovalAdapter(getActivity(), new ApprovalItemClickListener(this))});

        this.listUIWrapper = listUIWrapper;
        // The presenter wraps the list builder and routes refresh and load-more gestures to
        // ListRefreshListener.
        listDataWrapper = new PagedListPresenter(getActivity2(), listUIWrapper, new ListRefreshListener(this));
        loadData(false);//加载数据
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(ApprovalStatusChangedEvent event) {
        loadData(false);
    }

    final void loadData(boolean loadMore){
        listDataWrapper.showEmptyState(loadMore);
        int type = CoreUtils.getBundleInt(getArguments(), "type");
        String applyStatus = "";//申请状态 applying:申请中;pass:申请经过;reject:申请拒绝
        // Type 1 requests only applying records, and type 2 requests pass and reject as a
        // comma-separated list; type 0, or any other value, sends an empty filter.
        if (type == 1)
            applyStatus = "applying";
        else if (type == 2)
            applyStatus = "pass,reject";
        else if (type == 0)
            applyStatus = "";



        // nextPage(loadMore) supplies the page to request. The callback keeps type so the total
        // is credited to the right tab.
        TeacherApi.loadMakeupApplications(listDataWrapper.nextPage(loadMore), CoreUtils.getBundleString(getArguments(), "classNo"), applyStatus, new ApprovalListCallback(this, loadMore, type));
    }


    final void loadFake(){
    }
}

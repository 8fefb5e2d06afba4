/*
 * One tab of the student class list that loads the student's classes for a single status from
 * StudentApi and shows them with MyClassAdapter. newInstance stores the status in the arguments
 * and onCreate2 reads it back, builds the list UI and its PagedListPresenter, then makes the first
 * load. When the host activity is an AppBarProvider, the fragment adds an offset listener to the
 * host's app bar and removes it again in onDestroy2.
 */
package com.melrimex.en.ui.enclass;

import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.R;
import com.melrimex.teacher.StudentApi;
import com.melrimex.en.ui.adapter.MyClassAdapter;
import com.app.core.BaseFragment;
import com.app.core.PagedListPresenter;
import com.google.android.material.appbar.AppBarLayout;

import javax.annotation.Nullable;

import org.torbevo.AppBarProvider;
import org.torbevo.core.CoreUtils;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.recycler.XRecyclerView;
import org.torbevo.view.StatusViewConfig;

public class StuMyClassListFragment extends BaseFragment {
    /**
     * Read from the "status" argument in onCreate2 and sent unchanged with every request.
     */
    String stauts;//班级状态，空串表示全部
    private org.torbevo.list.ListBuilder listUIWrapper;
    PagedListPresenter listDataWrapper;
    private AppBarLayout hostAppBar;
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    /**
     * The presenter state is updated before the request starts; StuMyClassLoadCallback later
     * delivers the result with the same load-more flag.
     */
    final void loadData(boolean loadMore) {
        listDataWrapper.showEmptyState(loadMore);
        // No page number is sent, so each request returns the whole list for this status.
        StudentApi.getClassList(stauts, new StuMyClassLoadCallback(this, loadMore));
    }

    /**
     * The status goes into the arguments rather than a field, so it is still there when the system
     * recreates the fragment.
     */
    public static StuMyClassListFragment newInstance(String type) {
        StuMyClassListFragment fragment = new StuMyClassListFragment();
        Bundle b = new Bundle();
        b.putString("status", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_stu_class;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        stauts = getArguments().getString("status");

        XRecyclerView recyclerView = id(R.id.recyclerView);

        ListBuilder listUI = ListBuilder.create(getActivity2(), recyclerView);
        listUI.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
        listUI.setHorizontalDivider(CoreUtils.dp2px(10.0F));
        listUI.setVerticalDivider(0);
        // Row taps go to StuMyClassItemClick, which receives this fragment.
        org.torbevo.list.adapter.CellItem cell = new MyClassAdapter(getActivity(), new StuMyClassItemClick(this));
        listUI.setCells(cell);
        this.listUIWrapper = listUI;


        // StuMyClassRefreshListener receives the presenter's paging callbacks for this fragment.
        PagedListPresenter dataWrapper = new PagedListPresenter(getActivity2(), listUIWrapper, new StuMyClassRefreshListener(this));
        dataWrapper.setRefreshEnabled(true);
        // Load more stays off, which fits the unpaged request in loadData.
        dataWrapper.setLoadMoreEnabled(false);
        listDataWrapper = dataWrapper;
        dataWrapper.getStatusView().setStatusView(1, new StatusViewConfig(R.layout.layout_emtpy_common, null));

        //监听宿主页appbar的滑动事件
        if(getActivity() instanceof AppBarProvider){
            AppBarLayout appBarLayout = ((AppBarProvider) getActivity()).provideAppBarLayout();
            if(appBarLayout!=null){
                offsetListener = new StuMyClassAppBarListener(this);
                // The app bar and listener are kept so onDestroy2 removes the same listener
                // instance that was added.
                hostAppBar = appBarLayout;
                appBarLayout.addOnOffsetChangedListener(offsetListener);
            }
        }

        // The first load is made with loadMore set to false.
        loadData(false);
    }

    @Override
    protected void onDestroy2() {
        // Removing the listener stops the host's app bar, which lives longer than this fragment,
        // from calling into the destroyed fragment; the fields are cleared after that.
        if (hostAppBar != null && offsetListener != null) {
            hostAppBar.removeOnOffsetChangedListener(offsetListener);
        }
        hostAppBar = null;
        offsetListener = null;
    }

    @Override
    protected void onPageVisibleChanged(boolean visible, boolean firstTime, @javax.annotation.Nullable Bundle savedInstanceState) {

    }
}

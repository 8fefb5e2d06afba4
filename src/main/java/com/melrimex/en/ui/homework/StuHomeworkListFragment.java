/*
 * Shows one student homework list, chosen by the status int in its arguments;
 * StuHomeworkPagerActivity creates two of these. onCreate2 builds the recycler list and wraps it
 * in a paged presenter whose listener calls back into loadData. It then hooks the host's app bar
 * and starts the first load. Each request carries a StuHomeworkListCallback that feeds the
 * presenter and reports counts to the host. A FlagHolder event on the EventBus triggers a reload,
 * and onDestroy2 unregisters and detaches the app-bar listener.
 */
package com.melrimex.en.ui.homework;

import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.R;
import com.melrimex.teacher.StudentApi;
import com.melrimex.en.ui.adapter.HomeWorkItemAdapter;
import com.melrimex.en.ui.exam.FlagHolder;
import com.app.core.BaseFragment;
import com.app.core.PagedListPresenter;
import com.google.android.material.appbar.AppBarLayout;

import javax.annotation.Nullable;

import org.torbevo.AppBarProvider;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.DividerDecoration;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.recycler.XRecyclerView;
import org.torbevo.view.StatusViewConfig;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StuHomeworkListFragment extends BaseFragment {

    ListBuilder listUIWrapper;
    /**
     * Read by StuHomeworkAppBarListener and StuHomeworkListCallback. It is set in onCreate2, so
     * both need the fragment created first.
     */
    PagedListPresenter listDataWrapper;
    /**
     * Kept together with offsetListener so that onDestroy2 removes exactly the listener that was
     * added to this bar.
     */
    private AppBarLayout hostAppBar;
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_stu_homework;
    }

    @Override
    protected void onCreate2(View rootView, @Nullable Bundle savedInstanceState) {
        super.onCreate2(rootView, savedInstanceState);
        // Paired with the unregister in onDestroy2; while registered, onEvent reloads the list on
        // every FlagHolder post.
        EventBus.getDefault().register(this);

        XRecyclerView recyclerView = id(R.id.recyclerView);

        ListBuilder listUIWrapper = ListBuilder.create(getActivity(), recyclerView);
        listUIWrapper.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
        DividerDecoration dividerDecoration = new DividerDecoration(getActivity(), 17f);
        dividerDecoration.setStartPosition(1);
        dividerDecoration.setDrawTopEdge(false);

        listUIWrapper.addItemDecoration(dividerDecoration);
        listUIWrapper.setCells(new CellItem[]{new HomeWorkItemAdapter(getActivity(), new StuHomeworkItemClickListener(this))});
        // The local variable shadows the field; this assignment is what makes the builder visible
        // to the rest of the fragment.
        this.listUIWrapper = listUIWrapper;

        //data
        PagedListPresenter loader = new PagedListPresenter(getActivity2(), listUIWrapper, new StuHomeworkRefreshListener(this));
        // Refresh starts enabled; once an app bar is hooked, StuHomeworkAppBarListener toggles it
        // as the bar moves.
        loader.setRefreshEnabled(true);
        loader.setLoadMoreEnabled(true);
        this.listDataWrapper = loader;
        // state 1: empty view
        listDataWrapper.getStatusView().setStatusView(1, new StatusViewConfig(R.layout.layout_emtpy_common, null));

        //appbar
        if (getActivity() instanceof AppBarProvider) {
            AppBarLayout appBarLayout = ((AppBarProvider) getActivity()).provideAppBarLayout();
            // Hooked only when the host provides a non-null bar. Otherwise both fields stay null,
            // which the guard in onDestroy2 allows for.
            if (appBarLayout != null) {
                offsetListener = new StuHomeworkAppBarListener(this);
                hostAppBar = appBarLayout;
                appBarLayout.addOnOffsetChangedListener(offsetListener);
            }
        }


        // The first load uses loadMore false, which also makes the callback report the total count
        // to the host.
        loadData(false);
    }

    @Override
    protected void onPageVisibleChanged(boolean visibleToUser, boolean firstToVisible, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
        // The guard is needed because the listener exists only when the host supplied an app bar.
        if (hostAppBar != null && offsetListener != null) {
            hostAppBar.removeOnOffsetChangedListener(offsetListener);
        }
        hostAppBar = null;
        offsetListener = null;
    }

    /**
     * Runs on the main thread because the reload touches the list UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagHolder holder) {
        loadData(false);
    }

    /**
     * Asks the presenter for the page number for this mode and requests that page for the
     * fragment's status. The callback remembers loadMore and status so the response is applied to
     * match. It needs the arguments set by newInstance, because getArguments() is otherwise null.
     */
    final void loadData(boolean loadMore) {
        listDataWrapper.showEmptyState(loadMore);
        int status = getArguments().getInt("status");
        StudentApi.getHomeWorkList(status, listDataWrapper.nextPage(loadMore), new StuHomeworkListCallback(this, loadMore, status));
    }

    /**
     * Stores status in the arguments bundle, which the framework keeps across fragment
     * re-creation.
     */
    public static StuHomeworkListFragment newInstance(int status) {
        StuHomeworkListFragment fragment = new StuHomeworkListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }
}

/*
 * Drives a pull-to-refresh, load-more XRecyclerView from a ListBuilder: it keeps the loaded rows,
 * counts pages from 1, and switches between the list and status layouts for loading, empty and
 * error. The constructor wires the status views and the loading listener, so the PagingListener
 * must be set before the user can pull or scroll to the end. Callers pass the same loadMore flag
 * to nextPage and showEmptyState, then to setData or showError when the request ends; both of
 * those stop the spinners and choose what to show.
 */
package com.app.core;

import java.util.ArrayList;
import java.util.List;

import com.melrimex.teacher.R;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.recycler.XRecyclerView;
import org.torbevo.view.StatusViewConfig;
import org.torbevo.view.StatusViewManager;
import com.app.core.prompt.ToastUtils;

/**
 * 分页列表的助手类 <br/>
 * <p>
 * 主要封装了：<br/>
 * 1、分页逻辑（如果是load，怎么处理，如果onRefresh，怎么处理）
 * 2、显示加载状态、错误状态、空状态
 * 3、Toast显示
 *
 */
public class PagedListPresenter extends LifeCyclePresenter {

    /**
     * Package-private so RefreshLoadListener can read it; if it is still null when a gesture
     * fires, the call there throws NullPointerException.
     */
    PagingListener listener;

    private List<Object> items;

    private XRecyclerView recyclerView;
    private ListBuilder listWrapper;
    private StatusViewManager statusViews;
    /**
     * Number of the last page loaded; starts at 1 and goes back to 1 on every replace.
     */
    private int pageIndex = 1;
    private boolean refreshEnabled = true;

    public static PagedListPresenter create(BaseActivity activity, ListBuilder listWrapper) {
        return new PagedListPresenter(activity, listWrapper);
    }

    public PagedListPresenter(BaseActivity activity, ListBuilder listWrapper) {
        super(activity, listWrapper.getRecyclerView());
        // The cast requires the ListBuilder to hold an XRecyclerView; any other RecyclerView
        // throws ClassCastException here.
        this.recyclerView = (XRecyclerView) listWrapper.getRecyclerView();
        this.listWrapper = listWrapper;

        // Called directly so statusViews exists before any setData or showError, which would
        // otherwise hit null.
        onCreate();
    }

    public PagedListPresenter(BaseActivity activity, ListBuilder listWrapper, PagingListener listener) {
        super(activity, listWrapper.getRecyclerView());
        this.recyclerView = (XRecyclerView) listWrapper.getRecyclerView();
        this.listWrapper = listWrapper;
        this.listener = listener;

        onCreate();
    }

    public PagedListPresenter setListener(PagingListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Both gestures start enabled; setRefreshEnabled and setLoadMoreEnabled can turn them off
        // later.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);

        StatusViewManager manager = StatusViewManager.create(recyclerView);
        // 4：加载中，1：空数据，3：本地错误，2：服务器错误
        manager.setStatusView(4, new StatusViewConfig(R.layout.status_view_loading, null));
        manager.setStatusView(1, new StatusViewConfig(R.layout.layout_emtpy_common_center, null));
        manager.setStatusView(3, new StatusViewConfig(R.layout.status_view_error_local, null));
        manager.setStatusView(2, new StatusViewConfig(R.layout.status_view_error_server, null));

        statusViews = manager;


        // RefreshLoadListener sends a pull to listener.onLoadMore and a scroll to the end to
        // listener.onRefresh, not to the methods of the same name.
        recyclerView.setLoadingListener(new RefreshLoadListener(this));

    }

    public void setData(List<?> newLoaded, boolean loadMore) {
        // Ends both spinners first so a finished request never leaves the pull header or the
        // footer running.
        completeLoading();
        statusViews.showContent();

        // items stays null until the first setData, so getItems returns null before then.
        if (items == null) {
            items = new ArrayList<>();
        }

        // Example: after page 1 pageIndex is 1, nextPage(true) asks for 2, and a non-empty result
        // moves pageIndex to 2; an empty result leaves it at 1, so the next load-more asks for 2
        // again.
        if (loadMore) {
            // 加载更多的时候，直接把新数据追加到列表
            items = CoreUtils.appendAll(this.items, newLoaded);
            if (CoreUtils.isNotEmpty(newLoaded)) {//追加如果不为空，则页数+1
                pageIndex++;
            }
        } else {
            // Replace path: old rows are dropped and the counter goes back to 1 even when the new
            // list is empty.
            items.clear();
            items = CoreUtils.appendAll(this.items, newLoaded);
            pageIndex = 1;
        }
        listWrapper.setData(items);

        if (CoreUtils.isCollectionEmpty(items)) {
            // An empty total swaps in the empty-data layout instead of the list, after either a
            // replace or an append.
            statusViews.showStatus(1);
        } else {
            if (loadMore) {
                // An empty page on load-more marks the list as exhausted; a non-empty page clears
                // that mark.
                recyclerView.setNoMore(CoreUtils.isCollectionEmpty(newLoaded));
            }
        }
    }


    /**
     * 显示错误界面
     */
    public void showError(boolean loadMore, String errorMessage) {
        completeLoading();
        statusViews.showContent();

        // If rows are already shown, or an append failed, the list stays visible and only a toast
        // appears; the full-screen server-error layout appears only when a replace fails with
        // nothing loaded.
        if (loadMore || CoreUtils.isNotEmpty(items)) {
            ToastUtils.showAppToast(errorMessage);
        } else {
            statusViews.showStatus(2);
        }
    }

    public int nextPage(boolean loadMore) {
        // Example: with pageIndex 3, load-more asks for 4; a refresh always asks for page 1.
        return loadMore ? pageIndex + 1 : 1;
    }

    public void showEmptyState(boolean loadMore) {
        // 没有已加载的数据时，显示加载中界面
        if (!loadMore && CoreUtils.isCollectionEmpty(items)) {
            // This loading layout stays until setData or showError calls showContent.
            statusViews.showStatus(4);
        }
    }


    public List<Object> getItems() {
        return items;
    }

    public StatusViewManager getStatusView() {
        return statusViews;
    }

    public PagedListPresenter setLoadMoreEnabled(boolean enabled) {
        // 禁止/开启 上拉加载
        recyclerView.setLoadingMoreEnabled(enabled);
        return this;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public PagedListPresenter setRefreshEnabled(boolean enabled) {
        // 禁止/开启 下拉刷新
        recyclerView.setPullRefreshEnabled(enabled);
        // refreshEnabled reflects only what is set here; onCreate turns pull-refresh on without
        // touching it, which matches its initial true.
        this.refreshEnabled = enabled;
        return this;
    }

    public void completeLoading(){
        // 结束加载更多和下拉刷新的状态
        try {
            // Each call has its own try, so a failure in one still lets the other run; exceptions
            // are printed and swallowed.
            recyclerView.loadMoreComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            recyclerView.refreshComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refresh() {
        recyclerView.refresh();
    }

    /**
     * The screen implements this to fetch data; see the loading-listener note in onCreate for
     * which method each gesture calls.
     */
    public interface PagingListener {
        // 加载更多
        void onLoadMore();

        // 刷新
        void onRefresh();
    }

}

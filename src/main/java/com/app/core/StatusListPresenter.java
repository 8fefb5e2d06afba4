/*
 * Gives a plain RecyclerView the same list and status-layout handling as PagedListPresenter, but
 * without pull or load-more gestures. Callers drive loading themselves, pages count from 0, and no
 * spinners are stopped. It accepts any Activity, though only a BaseActivity host delivers
 * lifecycle callbacks.
 */
package com.app.core;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.melrimex.teacher.R;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.ListBuilder;
import org.torbevo.view.StatusViewConfig;
import org.torbevo.view.StatusViewManager;
import com.app.core.prompt.ToastUtils;

public class StatusListPresenter extends LifeCyclePresenter {

    private List<Object> items;

    private StatusViewManager statusViews;
    private RecyclerView recyclerView;

    private ListBuilder listWrapper;
    /**
     * Index of the last page appended; 0 after every replace.
     */
    private int pageCount = 0;

    public StatusListPresenter(Activity activity, ListBuilder listWrapper) {
        super(activity, listWrapper.getRecyclerView());
        this.recyclerView = listWrapper.getRecyclerView();
        this.listWrapper = listWrapper;

        // Called here so statusViews exists before setData or showError.
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        StatusViewManager manager = StatusViewManager.create(recyclerView);
        // 4：加载中，1：空数据，3：本地错误，2：服务器错误
        manager.setStatusView(4, new StatusViewConfig(R.layout.status_view_loading, null));
        manager.setStatusView(1, new StatusViewConfig(R.layout.layout_emtpy_common_center, null));
        manager.setStatusView(3, new StatusViewConfig(R.layout.status_view_error_local, null));
        manager.setStatusView(2, new StatusViewConfig(R.layout.status_view_error_server, null));

        statusViews = manager;
    }

    public void setData(List<?> newLoaded, boolean loadMore) {
        // Always clears any loading or error layout first; the empty-data check below may cover
        // the list again.
        statusViews.showContent();

        if (items == null) {
            items = new ArrayList<>();
        }

        if (loadMore) {
            items = CoreUtils.appendAll(this.items, newLoaded);
            if (CoreUtils.isNotEmpty(newLoaded)) {
                // Example: after the first load pageCount is 0, nextPage(true) asks for 1, and a
                // non-empty page moves pageCount to 1; an empty page leaves it, so the same page
                // is asked for again.
                pageCount++;
            }

        } else {
            items.clear();
            items = CoreUtils.appendAll(this.items, newLoaded);
            // Replace path drops old rows and resets the counter even when the new list is empty.
            pageCount = 0;
        }


        listWrapper.setData(items);


        if (CoreUtils.isCollectionEmpty(items)) {
            // An empty total after either path shows the empty-data layout.
            statusViews.showStatus(1);
        } else {
            if (loadMore) {
                CoreUtils.isCollectionEmpty(newLoaded);
            }
        }
    }


    /**
     * 显示错误界面
     */
    public void showError(boolean loadMore, String errorMessage) {
        statusViews.showContent();

        // Existing rows or a failed append get only a toast; the server-error layout shows only
        // when a replace fails with nothing loaded.
        if (loadMore || CoreUtils.isNotEmpty(items)) {
            ToastUtils.showAppToast(errorMessage);
        } else {
            statusViews.showStatus(2);
        }
    }


    public int nextPage(boolean loadMore) {
        // Example: with pageCount 2, load-more asks for 3; a replace always asks for page 0.
        return loadMore ? pageCount + 1 : 0;
    }

    public void showEmptyState(boolean loadMore) {
        // 没有已加载的数据时，显示加载中界面
        if (!loadMore && CoreUtils.isCollectionEmpty(items)) {
            // The loading layout stays until setData or showError calls showContent.
            statusViews.showStatus(4);
        }
    }


    public List<Object> getItems() {
        return items;
    }

    public StatusViewManager getStatusView() {
        return statusViews;
    }

}

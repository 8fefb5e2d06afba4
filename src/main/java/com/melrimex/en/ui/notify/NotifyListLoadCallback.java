package com.melrimex.en.ui.notify;

import com.app.core.PagedListPresenter;

/**
 * Refresh reloads with loadMore true. Load-more also reloads the full list, though the list
 * activity disables it.
 */
class NotifyListLoadCallback implements PagedListPresenter.PagingListener {

    final StuNotifyListActivity activity;

    NotifyListLoadCallback(StuNotifyListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onRefresh() {
        activity.loadData(true);
    }

    @Override
    public void onLoadMore() {
        activity.loadData(false);
    }


}

/*
 * Forwards the presenter's refresh to loadData(true) and its load-more to loadData(false) on the
 * seal history screen.
 */
package com.melrimex.en.ui.seal;

import com.app.core.PagedListPresenter;

class SealHistoryRefreshListener implements PagedListPresenter.PagingListener {
    final SealHistoryActivity activity;

    SealHistoryRefreshListener(SealHistoryActivity activity) {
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

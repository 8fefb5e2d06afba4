/*
 * Routes the presenter's refresh and load-more events to SnsListActivity.loadData, passing true
 * for refresh and false for load-more.
 */
package com.melrimex.en.ui.sns;

import com.app.core.PagedListPresenter;

class SnsListPagingListener implements PagedListPresenter.PagingListener {
    final SnsListActivity activity;

    SnsListPagingListener(SnsListActivity activity) {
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

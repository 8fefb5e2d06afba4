/*
 * Routes paged-list events to the list activity: a refresh calls loadData(true), and a load-more
 * request calls loadData(false).
 */
package com.melrimex.en.ui.video;

import com.app.core.PagedListPresenter;

class RefreshListener implements PagedListPresenter.PagingListener {
    final TrainVideoListActivity activity;
    RefreshListener(TrainVideoListActivity activity){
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

package com.melrimex.en.ui.perform;

import com.app.core.PagedListPresenter;

class ClassPerformRefreshListener implements PagedListPresenter.PagingListener {
    final ClassPerformSnsListActivity activity;

    ClassPerformRefreshListener(ClassPerformSnsListActivity classPerformSnsListActivity) {
        activity = classPerformSnsListActivity;
    }

    @Override
    public void onRefresh() {
        // Refresh reloads with loadMore=true. Load-more fetches the same list again with
        // loadMore=false.
        activity.loadData(true);
    }

    @Override
    public void onLoadMore() {
        activity.loadData(false);
    }
}

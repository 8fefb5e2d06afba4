package com.melrimex.en.ui.homework;

import com.app.core.PagedListPresenter.PagingListener;

/**
 * Both actions reload the full detail and differ only in loadMore.
 */
class SubjectRefreshListener implements PagingListener {
    final SubjectListActivity activity;

    SubjectRefreshListener(SubjectListActivity activity) {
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

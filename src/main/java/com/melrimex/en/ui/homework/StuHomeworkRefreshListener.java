package com.melrimex.en.ui.homework;

import com.app.core.PagedListPresenter.PagingListener;

/**
 * loadData's flag means load-more (PagedListPresenter): pull-to-refresh maps to loadData(false),
 * the same path the first load takes, and load-more to loadData(true).
 */
class StuHomeworkRefreshListener implements PagingListener {
    final StuHomeworkListFragment fragment;

    StuHomeworkRefreshListener(StuHomeworkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData(false);
    }

    @Override
    public void onLoadMore() {
        fragment.loadData(true);
    }
}

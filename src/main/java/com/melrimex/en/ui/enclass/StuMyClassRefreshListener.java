/*
 * Maps the paged list's refresh and load-more events onto StuMyClassListFragment.loadData, passing
 * true for refresh and false for load more.
 */
package com.melrimex.en.ui.enclass;

import com.app.core.PagedListPresenter;

class StuMyClassRefreshListener implements PagedListPresenter.PagingListener {
    final StuMyClassListFragment fragment;

    StuMyClassRefreshListener(StuMyClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData(true);
    }

    @Override
    public void onLoadMore() {
        fragment.loadData(false);
    }
}

/*
 * Forwards the paged list's refresh and load-more events to TcMyClassListFragment.loadData,
 * passing true for refresh and false otherwise.
 */
package com.melrimex.en.ui.enclass;

import com.app.core.PagedListPresenter;

class TcMyClassRefreshListener implements PagedListPresenter.PagingListener {
    final TcMyClassListFragment fragment;

    TcMyClassRefreshListener(TcMyClassListFragment fragment) {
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

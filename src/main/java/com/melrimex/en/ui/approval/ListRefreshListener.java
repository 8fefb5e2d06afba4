/*
 * Forwards the presenter's refresh and load-more callbacks to the fragment's loadData, each with a
 * fixed flag: true for refresh, false for load more.
 */
package com.melrimex.en.ui.approval;

import com.app.core.PagedListPresenter;

class ListRefreshListener implements PagedListPresenter.PagingListener {
    final ApprovalListFragment fragment;

    ListRefreshListener(ApprovalListFragment fragment) {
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

/*
 * Forwards the presenter's refresh to loadData(true) and its load-more to loadData(false) on the
 * student seal fragment.
 */
package com.melrimex.en.ui.seal;

import com.app.core.PagedListPresenter;

class StuMainRefreshListener implements PagedListPresenter.PagingListener{
    final StuMainSealFragment fragment;

    StuMainRefreshListener(StuMainSealFragment fragment) {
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

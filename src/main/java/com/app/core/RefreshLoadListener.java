package com.app.core;

import org.torbevo.list.recycler.XRecyclerView;

class RefreshLoadListener implements XRecyclerView.LoadingListener {

    final PagedListPresenter presenter;

    RefreshLoadListener(PagedListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        // The listener is read on each event, so one set later through setListener takes effect.
        // With none set, a pull throws NullPointerException.
        presenter.listener.onRefresh();
    }

    @Override
    public void onLoadMore() {
        presenter.listener.onLoadMore();
    }
}

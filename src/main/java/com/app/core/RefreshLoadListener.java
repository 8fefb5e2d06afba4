package com.app.core;

import org.torbevo.list.recycler.XRecyclerView;

class RefreshLoadListener implements XRecyclerView.LoadingListener {

    final PagedListPresenter presenter;

    RefreshLoadListener(PagedListPresenter presenter) {
        this.presenter = presenter;
    }

    /*
     * Every PagingListener of the app answers onRefresh with loadData(true) and onLoadMore with
     * loadData(false), and passes that flag on to nextPage/showEmptyState/setData/showError, where
     * true means "load more" (the first load also calls loadData(false)). So a pull is routed to
     * the listener's onLoadMore and a load-more to its onRefresh: a pull reloads page 1 and
     * replaces the rows, a load-more asks for the next page and appends it.
     */
    @Override
    public void onRefresh() {
        // The listener is read on each event, so one set later through setListener takes effect.
        // With none set, a pull throws NullPointerException.
        presenter.listener.onLoadMore();
    }

    @Override
    public void onLoadMore() {
        presenter.listener.onRefresh();
    }
}

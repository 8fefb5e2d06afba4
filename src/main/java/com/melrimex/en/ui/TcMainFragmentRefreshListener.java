/*
 * Links the paged list presenter to the fragment: refresh calls loadData(true) and load-more calls
 * loadData(false), so the flag tells the fragment which of the two is wanted.
 */
package com.melrimex.en.ui;

import com.app.core.PagedListPresenter;

class TcMainFragmentRefreshListener implements PagedListPresenter.PagingListener {

    final TcMainFragment fragment;
    TcMainFragmentRefreshListener(TcMainFragment fragment)
    {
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

/*
 * Forwards the presenter's paging events to the fragment's loadData: a refresh passes true and a
 * load-more passes false.
 */
package com.melrimex.en.ui.homework;

import com.app.core.PagedListPresenter.PagingListener;

class StuHomeworkRefreshListener implements PagingListener {
    final StuHomeworkListFragment fragment;

    StuHomeworkRefreshListener(StuHomeworkListFragment fragment) {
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

/*
 * Routes PagedListPresenter refresh and load-more events to StudentSelectListActivity.loadData,
 * passing true for refresh and false for load-more.
 */
package com.melrimex.en.ui.student;

import com.app.core.PagedListPresenter;

class StudentSelectLoadListener implements PagedListPresenter.PagingListener {
    final StudentSelectListActivity activity;

    StudentSelectLoadListener(StudentSelectListActivity activity) {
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

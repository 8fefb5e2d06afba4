/*
 * Routes the presenter's refresh and load-more events to HomeworkSnsListActivity.loadData, passing
 * true for refresh and false for load-more.
 */
package com.melrimex.en.ui.sns;

import com.app.core.PagedListPresenter;

class HomeworkListPagingListener implements PagedListPresenter.PagingListener {
    final HomeworkSnsListActivity activity;

    HomeworkListPagingListener(HomeworkSnsListActivity activity) {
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

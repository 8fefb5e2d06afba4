/*
 * Paging callbacks for the student list. StudentSelectListForClassPerformActivity turns off both
 * refresh and load-more on its presenter and loads directly with loadData(false).
 */
package com.melrimex.en.ui.perform;

import com.app.core.PagedListPresenter;

class StudentRefreshListener implements PagedListPresenter.PagingListener {
    final StudentSelectListForClassPerformActivity activity;

    StudentRefreshListener(StudentSelectListForClassPerformActivity studentSelectListForPerformanceActivity) {
        activity = studentSelectListForPerformanceActivity;
    }

    @Override
    public void onRefresh() {
        // Refresh reloads with loadMore=true. Load-more reloads the full list with loadMore=false.
        activity.loadData(true);
    }

    @Override
    public void onLoadMore() {
        activity.loadData(false);
    }
}

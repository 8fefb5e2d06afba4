/*
 * Connects the paging events of the lesson select presenter to loadData: refresh calls it with
 * true and load-more with false, although that screen disables both.
 */
package com.melrimex.en.ui.coursetc;

import com.app.core.PagedListPresenter;

class LessonSelectRefreshListener implements PagedListPresenter.PagingListener {
    final TcLessonSelectActivity activity;

    LessonSelectRefreshListener(TcLessonSelectActivity activity) {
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

/*
 * Forwards the list presenter's paging requests to the homework activity's loadData: a
 * pull-to-refresh calls it with true, and a load-more request calls it with false.
 */
package com.melrimex.en.ui.homework;

import com.app.core.PagedListPresenter;

class SubjectListRefreshCallback implements PagedListPresenter.PagingListener {

    final SubjectListSubmittedActivity activity;

    SubjectListRefreshCallback(SubjectListSubmittedActivity activity) {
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

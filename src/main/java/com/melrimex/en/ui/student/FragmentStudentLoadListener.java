/*
 * Connects PagedListPresenter paging events to the fragment's loadData: onRefresh passes true as
 * the loadMore flag, and onLoadMore passes false.
 */
package com.melrimex.en.ui.student;

import com.app.core.PagedListPresenter;

class FragmentStudentLoadListener implements PagedListPresenter.PagingListener {
    final StudentSelectListForHomeworkCheckFragment fragment;

    FragmentStudentLoadListener(StudentSelectListForHomeworkCheckFragment fragment) {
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

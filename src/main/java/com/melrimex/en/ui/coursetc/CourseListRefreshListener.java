/*
 * Forwards paging events from the list presenter to the course list fragment: refresh calls
 * loadData with true and load-more calls it with false.
 */
package com.melrimex.en.ui.coursetc;

import com.app.core.PagedListPresenter;

class CourseListRefreshListener implements PagedListPresenter.PagingListener {
    final TcCourseListFrag frag;

    CourseListRefreshListener(TcCourseListFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onRefresh() {
        frag.loadData(true);
    }

    @Override
    public void onLoadMore() {
        frag.loadData(false);
    }
}

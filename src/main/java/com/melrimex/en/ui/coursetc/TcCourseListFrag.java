/*
 * Paged course list whose "type" argument picks the TeacherApi listing: today, recently not
 * started or recently completed. onCreate2 builds a vertical list with dividers and a
 * PagedListPresenter wired to CourseListRefreshListener, then runs the first load. loadData asks
 * the presenter for the page number. CourseListLoadCallback then passes each response to the
 * presenter as data, or as an error message with a fallback text.
 */
package com.melrimex.en.ui.coursetc;

import static org.torbevo.core.CoreUtils.getBundleString;
import static org.torbevo.core.CoreUtils.toStringOr;

import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.model.CourseVOListModel;
import com.melrimex.en.ui.adapter.CourseLessonItemAdapter;
import com.app.core.BaseFragment;
import com.app.core.PagedListPresenter;

import javax.annotation.Nullable;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.torbevo.list.DividerDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.recycler.XRecyclerView;

public class TcCourseListFrag extends BaseFragment {

    private ListBuilder listUIWrapper;
    private PagedListPresenter listDataWrapper;

    final void loadData(boolean loadMore) {
        // The same loadMore flag goes to showEmptyState, nextPage and the callback, so all three
        // agree on whether this request is a load-more.
        listDataWrapper.showEmptyState(loadMore);
        String type = getBundleString(getArguments(), "type");
        // Only "today", "notstart" and "completed" send a request; any other type sends none and
        // leaves the state set by showEmptyState.
        if (type.equals("today")) {
            TeacherApi.listTodayCourses(listDataWrapper.nextPage(loadMore), new CourseListLoadCallback(loadMore));
        } else if (type.equals("notstart")) {
            TeacherApi.listRecentNotStartedCourses(listDataWrapper.nextPage(loadMore), new CourseListLoadCallback(loadMore));
        } else if (type.equals("completed")) {
            TeacherApi.listRecentCompletedCourses(listDataWrapper.nextPage(loadMore), new CourseListLoadCallback(loadMore));
        }
    }

    /**
     * Keeps the load-more flag of its request, so setData and showError receive the same flag the
     * page request used.
     */
    private class CourseListLoadCallback extends ResultCallback<CourseVOListModel> {
        private boolean loadMore;

        public CourseListLoadCallback(boolean loadMore) {
            this.loadMore = loadMore;
        }

        @Override
        public void onResult(HttpRequest request, boolean success, HttpError error, CourseVOListModel response) {
            if (success) {
                listDataWrapper.setData(response.getResult(), loadMore);
            } else {
                // A failure shows the server message or the fallback text, with the same loadMore
                // flag as the request.
                listDataWrapper.showError(loadMore, toStringOr(error.message, "加载失败"));
            }
        }
    }

    /**
     * The type stored here is the string loadData compares, so callers must pass "today",
     * "notstart" or "completed".
     */
    public static TcCourseListFrag newInstance(String type) {
        TcCourseListFrag frag = new TcCourseListFrag();
        Bundle args = new Bundle();
        args.putString("type", type);
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_tc_lesson_list;
    }

    @Override
    protected void onCreate2(View rootView, @Nullable Bundle savedInstanceState) {
        XRecyclerView recyclerView = (XRecyclerView) id(R.id.recyclerView);
        listUIWrapper = org.torbevo.list.ListBuilder.create(getActivity(), recyclerView);
        listUIWrapper.setLayoutManager(org.torbevo.list.ListBuilder.verticalLinearLayoutManager(getActivity()));
        DividerDecoration dividerDecoration = new DividerDecoration(getActivity2(), 15.0F);
        dividerDecoration.setStartPosition(1);
        dividerDecoration.setDrawTopEdge(true);
        listUIWrapper.addItemDecoration(dividerDecoration);
        listUIWrapper.setCells(new org.torbevo.list.adapter.CellItem[]{
                new CourseLessonItemAdapter(getActivity(), null)
        });
        // The presenter keeps the paging state that nextPage reads, and CourseListRefreshListener
        // gets this fragment to call back into.
        listDataWrapper = new PagedListPresenter(getActivity2(), listUIWrapper, new CourseListRefreshListener(this));

        // The first load runs with loadMore set to false.
        loadData(false);
    }

    /**
     * Empty: nothing is released on destroy.
     */
    @Override
    protected void onDestroy2() {

    }

    /**
     * Empty: a visibility change does not trigger a reload.
     */
    @Override
    protected void onPageVisibleChanged(boolean visible, boolean first, @Nullable Bundle argument) {

    }
}

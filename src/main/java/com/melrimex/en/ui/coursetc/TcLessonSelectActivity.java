/*
 * Lists the lessons of one class so the user can pick one for the task named by the toWhere extra.
 * Setup builds a vertical list with one lesson cell and a presenter with refresh and load-more
 * turned off, then loads data. loadData picks the server request from toWhere and routes the reply
 * through a lesson callback, which fills the adapter count and the presenter. Reloads also happen
 * on performance change events and on visibility changes where isVisibleToUser is true but
 * isReallyVisible is false.
 */
package com.melrimex.en.ui.coursetc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.adapter.LessonListAdapter;
import com.melrimex.en.ui.event.PerformanceChangedEvent;
import com.app.core.ActivityUtils;
import com.app.core.PagedListPresenter;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.DividerDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.recycler.XRecyclerView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课次选择页面(通用)
 */
public class TcLessonSelectActivity extends MyBaseActivity{

    /**
     * Package-visible so the lesson callbacks can show data or errors through it.
     */
    PagedListPresenter listDataWrapper;

    private ListBuilder listUIWrapper;
    /**
     * Package-visible because the lesson callbacks set its total count.
     */
    LessonListAdapter lesson2Template;

    /**
     * Builds the launch intent. The three extras are read back by onCreate2, loadData and the item
     * click listener, so their keys must stay in step.
     */
    public static Intent getStartIntent(Context context, String classNo, String className, String toWhere){
        Intent intent = new Intent(context, TcLessonSelectActivity.class);
        intent.putExtra("classNo", classNo);
        intent.putExtra("className", className);
        intent.putExtra("toWhere", toWhere);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tc_ac_lesson_list;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);

        ActivityUtils.createTitleBar(this, "选择课次");
        ActivityUtils.setStatusBarBlue(this, false);

        // Registered here and unregistered in onDestroy2, so performance events reload the list
        // only while the screen exists.
        EventBus.getDefault().register(this);

        final String toWhere = CoreUtils.getStringExtra(getIntent(), "toWhere");
        XRecyclerView recyclerView = (XRecyclerView) id(R.id.recyclerView);
        lesson2Template = new LessonListAdapter(getActivity(), new LessonItemClickListener(this, toWhere), toWhere);
        // Pull refresh and load-more are disabled on the view here and on the presenter below;
        // loads come from the explicit loadData calls.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        ListBuilder listUI = ListBuilder.create(getActivity(), recyclerView);
        listUI.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
        DividerDecoration divider = new DividerDecoration(getActivity2(), 15.0F);
        divider.setStartPosition(1);
        divider.setDrawTopEdge(true);
        listUI.addItemDecoration(divider);
        listUI.setCells(new CellItem[]{lesson2Template});
        this.listUIWrapper = listUI;

        PagedListPresenter listData = new PagedListPresenter(this, listUIWrapper, new LessonSelectRefreshListener(this));
        listData.setLoadMoreEnabled(false);
        listData.setRefreshEnabled(false);
        this.listDataWrapper = listData;

        // The initial load must come after the presenter is assigned, because loadData uses it at
        // once.
        loadData(false);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPerformanceChange(final PerformanceChangedEvent event){
        loadData(false);
    }

    final void loadData(boolean loadMore){
        // The presenter's empty state is shown before the request, using the same loadMore flag
        // that is given to the callback.
        listDataWrapper.showEmptyState(loadMore);
        String toWhere = CoreUtils.getStringExtra(getIntent(), "toWhere");
        String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
        // Built up front for the three LessonModel2 types. The attendance type uses a LessonModel3
        // callback instead, and an unknown toWhere sends no request.
        LessonList2Callback callback = new LessonList2Callback(this, loadMore);
        if("课堂表现".equals(toWhere)){
            TeacherApi.listPerformanceCourses(classNo, callback);
        }else if("布置作业".equals(toWhere)){
            TeacherApi.listHomeworkCourses(classNo, callback);
        }else if("作业检查".equals(toWhere)){
            TeacherApi.listHomeworkCheckCourses(classNo, callback);
        }else if("考勤".equals(toWhere)){
            TeacherApi.getAttendanceCourses(classNo, new LessonList3Callback(this, loadMore));
        }
    }

    @Override
    protected void onPageVisibleChanged(boolean isVisibleToUser, boolean isReallyVisible, Bundle args) {
        super.onPageVisibleChanged(isVisibleToUser, isReallyVisible, args);
        if(isVisibleToUser && !isReallyVisible){
            loadData(false);
        }
    }
}

/*
 * Shows the class-performance records of one student for one class and course, with
 * pull-to-refresh. The title bar's add button and btn_add both open the edit screen in create
 * mode, and each row can be edited or deleted through ClassPerformItemListener. loadData fetches
 * the records, and its callback writes them into listDataWrapper. Between onCreate2 and onDestroy2
 * the screen listens for PerformanceChangedEvent and refreshes whenever a record is saved or
 * deleted.
 */
package com.melrimex.en.ui.perform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.adapter.OpinionAdapter;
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

public class ClassPerformSnsListActivity extends MyBaseActivity {
    /**
     * Package-private so ClassPerformLoadCallback can hand it results. It is assigned in onCreate2
     * before the first loadData call, which depends on it.
     */
    PagedListPresenter listDataWrapper;
    private ListBuilder listUIWrapper;

    /**
     * These three extras are read again on every loadData call rather than kept in fields.
     */
    public static Intent getStartIntent(Context context, String classNo, String courseCode, String studentNo) {
        Intent intent = new Intent(context, ClassPerformSnsListActivity.class);
        intent.putExtra("classNo", classNo);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("studentNo", studentNo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_sns_homework;
    }

    @Override
    protected void onCreate2(View self, @Nullable Bundle savedInstanceState) {
        super.onCreate2(self, savedInstanceState);
        // Paired with the unregister call in onDestroy2. Without that call, EventBus would keep a
        // reference to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().register(this);
        String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
        String courseCode = CoreUtils.getStringExtra(getIntent(), "courseCode");
        String studentNo = CoreUtils.getStringExtra(getIntent(), "studentNo");
        ActivityUtils.createTitleBar(this, "预览")
                .setRightButton("追加点评", new ClassPerformAddClickListener(this, classNo, courseCode, studentNo));

        ActivityUtils.setOnClick(id(R.id.btn_add), new ClassPerformAddCallback(this, classNo, courseCode, studentNo));

        ActivityUtils.setStatusBarBlue(this, false);
        RecyclerView recyclerView = (XRecyclerView) id(R.id.recyclerView);
        ListBuilder textWraper = ListBuilder.create(this, recyclerView);
        textWraper.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
        DividerDecoration divider = new DividerDecoration(getActivity(), 15.0f);
        divider.setStartPosition(1);//start from position 1
        divider.setDrawTopEdge(true);
        textWraper.addItemDecoration(divider);
        OpinionAdapter itemTemplate = new OpinionAdapter(getActivity(), null);
        itemTemplate.setActionListener(new ClassPerformItemListener(this));
        textWraper.setCells(new CellItem[]{itemTemplate});
        listUIWrapper = textWraper;

        // ClassPerformRefreshListener sends the presenter's refresh and load-more requests back to
        // loadData.
        PagedListPresenter dataWrapper = new PagedListPresenter(this, listUIWrapper, new ClassPerformRefreshListener(this));
        dataWrapper.setRefreshEnabled(true);
        // Only pull-to-refresh is on. The first load below uses loadMore=false, and a pull calls
        // loadData(true).
        dataWrapper.setLoadMoreEnabled(false);
        listDataWrapper = dataWrapper;
        loadData(false);
        recyclerView.addOnScrollListener(new ClassPerformScrollListener(this));
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPerformanceChange(PerformanceChangedEvent event) {
        // Runs on the main thread, so the presenter can update the list directly. The refresh
        // picks up records created, edited or deleted on other screens.
        listDataWrapper.refresh();
    }

    @Override
    protected void onPageVisibleChanged(boolean isAtLeastVisible, boolean isFullyVisible, @Nullable Bundle stateIfInvisible) {
        super.onPageVisibleChanged(isAtLeastVisible, isFullyVisible, stateIfInvisible);
    }

    /**
     * The load-more flag travels unchanged to ClassPerformLoadCallback. Note that listPerformance
     * takes studentNo before courseCode.
     */
    final void loadData(final boolean loadMore) {
        // The presenter is told about the coming load before the request is sent.
        listDataWrapper.showEmptyState(loadMore);
        String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
        String courseCode = CoreUtils.getStringExtra(getIntent(), "courseCode");
        String studentNo = CoreUtils.getStringExtra(getIntent(), "studentNo");
        TeacherApi.listPerformance(this, classNo, studentNo, courseCode, new ClassPerformLoadCallback(this, loadMore));
    }


}

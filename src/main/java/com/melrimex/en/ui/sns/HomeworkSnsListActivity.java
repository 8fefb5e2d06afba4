/*
 * Shows a preview of the comment on one homework, identified by class, student and homework
 * numbers carried in the start intent. onCreate2 builds a vertical list with an OpinionAdapter and
 * wraps it in a PagedListPresenter with refresh on and load-more off, then calls loadData once.
 * loadData fetches the comment through TeacherApi, and HomeworkListLoadCallback feeds the result
 * back into listDataWrapper. The activity registers on the EventBus when created and unregisters
 * when destroyed, and each HomeworkCheckChangeEvent refreshes the list.
 */
package com.melrimex.en.ui.sns;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.adapter.OpinionAdapter;
import com.melrimex.en.ui.event.HomeworkCheckChangeEvent;
import com.app.core.ActivityUtils;
import com.app.core.PagedListPresenter;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.DividerDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.recycler.XRecyclerView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeworkSnsListActivity extends MyBaseActivity {

    /**
     * Package-private so HomeworkListLoadCallback can push data and errors into it. It stays null
     * until onCreate2 assigns it, so loadData cannot run before then.
     */
    PagedListPresenter listDataWrapper;
    private ListBuilder listUIWrapper;
    /**
     * Read from the intent, defaulting to true when the extra is absent; it decides whether the
     * adapter shows the edit action.
     */
    private boolean enableEdit = true;

    /**
     * onCreate2 reads the extras back under the same keys, and loadData re-reads the three numbers
     * on every call.
     */
    public static Intent getStartIntent(Context context, String classNo, String studentNo, String homeworkNo, boolean enableEdit){
        Intent itt = new Intent(context, HomeworkSnsListActivity.class);
        itt.putExtra("classNo", classNo);
        itt.putExtra("studentNo", studentNo);
        itt.putExtra("homeworkNo", homeworkNo);
        itt.putExtra("enableEdit", enableEdit);
        return itt;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_sns_homework;
    }

    @Override
    protected void onCreate2(View root, @Nullable Bundle savedInstanceState) {
        super.onCreate2(root, savedInstanceState);

        // This registration is paired with the unregister in onDestroy2; without that pair the bus
        // would keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);

        final String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
        final String studentNo = CoreUtils.getStringExtra(getIntent(), "studentNo");
        final String homeworkNo = CoreUtils.getStringExtra(getIntent(), "homeworkNo");
        this.enableEdit = CoreUtils.getBooleanExtraOr(getIntent(), "enableEdit", true);

        ActivityUtils.createTitleBar(this, "预览");

        XRecyclerView recyclerView = (XRecyclerView) id(R.id.recyclerView);

        id(R.id.btn_add).setVisibility(View.GONE);

        ActivityUtils.setStatusBarBlue(this, false);


        ListBuilder builder = ListBuilder.create(this, recyclerView);
        builder.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
        DividerDecoration divider = new DividerDecoration(getActivity(), 15.0F);
        divider.setStartPosition(1);
        divider.setDrawTopEdge(true);
        builder.addItemDecoration(divider);
        OpinionAdapter adapter = new OpinionAdapter(getActivity(), null);
        // The classNo, studentNo and homeworkNo read above are fixed in the listener and used to
        // open the edit screen.
        adapter.setActionListener(new HomeworkOpinionListener(this, classNo, studentNo, homeworkNo));
        adapter.setShowEdit(this.enableEdit);
        // Delete is always hidden on this screen, while edit follows enableEdit.
        adapter.setShowDelete(false);
        builder.setCells(adapter);
        this.listUIWrapper = builder;

        // The presenter must exist before loadData runs, because loadData calls showEmptyState on
        // it and the callback later calls setData or showError.
        this.listDataWrapper = new PagedListPresenter(this, this.listUIWrapper, new HomeworkListPagingListener(this));
        this.listDataWrapper.setRefreshEnabled(true);
        // Load-more is off; the response is a single comment turned into a one-item list.
        this.listDataWrapper.setLoadMoreEnabled(false);

        loadData(false);

        recyclerView.addOnScrollListener(new HomeworkScrollListener(this));
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeworkCheckChangeEvent event){
        // Any homework check change reloads this list through the presenter.
        listDataWrapper.refresh();
    }

    @Override
    protected void onPageVisibleChanged(boolean visible, boolean firstTime, @Nullable Bundle data) {
        super.onPageVisibleChanged(visible, firstTime, data);
    }


    /**
     * loadMore is passed on to showEmptyState and the result callback.
     */
    final void loadData(boolean loadMore) {
        // showEmptyState runs before the request is sent, with the same loadMore flag that the
        // callback later passes to setData or showError.
        listDataWrapper.showEmptyState(loadMore);
        // The three identifiers are re-read from the intent, not taken from onCreate2's locals, so
        // each request uses the extras the activity was started with.
        TeacherApi.getHomeworkComment(CoreUtils.getStringExtra(getIntent(), "classNo"),
                CoreUtils.getStringExtra(getIntent(), "studentNo"),
                CoreUtils.getStringExtra(getIntent(), "homeworkNo"),
                new HomeworkListLoadCallback(this, loadMore));
    }
}

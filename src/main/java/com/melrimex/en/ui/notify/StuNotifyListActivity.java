/*
 * Lists notifications stored in the local database. onCreate2 builds the recycler with
 * NotifyAdapter cells and a PagedListPresenter, whose refresh and load-more go through
 * NotifyListLoadCallback to loadData. loadData reads every row and hands the rows to the
 * presenter. Mark-all-read and NotifyDeleteEvent, posted by deletes from the row popup or the
 * detail screen, both end in loadData(false). The bus is registered in onCreate2 and unregistered
 * in onDestroy2.
 */
package com.melrimex.en.ui.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melrimex.en.countdown.AppHelper;
import com.melrimex.teacher.NotifyDatabase;
import com.melrimex.teacher.R;
import com.melrimex.en.model.NotifyModel;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.event.NotifyDeleteEvent;
import com.app.core.ActivityUtils;
import com.app.core.PagedListPresenter;

import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.list.DividerDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.recycler.XRecyclerView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StuNotifyListActivity extends MyBaseActivity {

    private PagedListPresenter listDataWrapper;
    private ListBuilder listUIWrapper;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, StuNotifyListActivity.class);
        return intent;
    }


    /**
     * Reads all notifications from the local database in one call with no paging. loadMore is
     * only passed through to the presenter.
     */
    final void loadData(boolean loadMore) {
        // The empty state is requested with the same loadMore flag that setData receives just
        // after the query.
        listDataWrapper.showEmptyState(loadMore);

        List<NotifyModel> result = NotifyDatabase.NotifyDao.listAll();
        listDataWrapper.setData(result, loadMore);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_stu_notify;
    }


    @Override
    protected void onCreate2(View save, @Nullable Bundle data) {
        super.onCreate2(save, data);

        ActivityUtils.createTitleBar(this, "消息列表")
                .setRightButton("全部已读", new MarkAllReadClickListener(this));
        ActivityUtils.setStatusBarBlue(this, false);
        EventBus.getDefault().register(this);

        ListBuilder lb = ListBuilder.create(this, (XRecyclerView) id(R.id.recyclerView));
        lb.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
        DividerDecoration decoration = new DividerDecoration(getActivity(), 15.0F);
        // Dividers start from adapter position 1 and also draw a top edge.
        decoration.setStartPosition(1);
        decoration.setDrawTopEdge(true);
        lb.addItemDecoration(decoration);
        lb.setCells(
                new NotifyAdapter(getActivity(), new NotifyItemClickBinder(this))
        );
        listUIWrapper = lb;
        // The presenter drives the list UI through listUIWrapper and calls back through
        // NotifyListLoadCallback for refresh and load-more.
        PagedListPresenter wrapper = new PagedListPresenter(this, listUIWrapper, new NotifyListLoadCallback(this));
        wrapper.setRefreshEnabled(true);
        // Load-more is off because loadData returns the whole list in one call, so there is never
        // a later page.
        wrapper.setLoadMoreEnabled(false);
        listDataWrapper = wrapper;

        // The first fill passes false, as every reload in this class does except pull-to-refresh,
        // which passes true.
        loadData(false);

        // When app notifications are off, a permission dialog is shown whose listener opens the
        // system notification settings. The list loads either way.
        if (!AppHelper.areNotificationsEnabled((Context) this)) {
            AppHelper.showPermissionDialog(this, "NOTIFICATION", (dialog, which) -> AppHelper.openNotificationSettings((Context) this));
        }
    }


    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both delete listeners post this event. ThreadMode.MAIN delivers it on the UI thread, so the
     * list can be rebuilt directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyDeleteEvent event) {
        loadData(false);
    }
}

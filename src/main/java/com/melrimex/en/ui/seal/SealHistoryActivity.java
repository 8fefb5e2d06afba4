/*
 * Shows the current student's stamp history as a single list with pull-to-refresh and no
 * load-more. onCreate2 builds the list and a PagedListPresenter around it, then makes the first
 * load. Each load asks the server for the current student's history. If the session has no
 * students, it hands the presenter a null list instead.
 */
package com.melrimex.en.ui.seal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.HttpApi;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SessionHelper;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.adapter.SealHistoryAdapter;
import com.app.core.ActivityUtils;
import com.app.core.PagedListPresenter;

import javax.annotation.Nullable;

import org.torbevo.list.DividerDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.recycler.XRecyclerView;

public class SealHistoryActivity extends MyBaseActivity {

    PagedListPresenter listPresenter;
    private ListBuilder listBuilder;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SealHistoryActivity.class);
    }

    final void loadData(boolean isLoadMore) {
        // Runs before either branch, with the same isLoadMore flag.
        listPresenter.showEmptyState(isLoadMore);
        // getCurrentStudent is called only when hasStudents is true.
        if(SessionHelper.hasStudents()) {
            HttpApi.getSealHistory(SessionHelper.getCurrentStudent().getStudentNo(), new SealHistoryListCallback(this, isLoadMore));
        }else{
            // With no students, no request is made; a null list with false goes straight to the
            // presenter.
            listPresenter.setData(null, false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_stu_seal_history;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);

        ActivityUtils.createTitleBar(this, "印章记录");
        ActivityUtils.setStatusBarBlue(this, false);

        {
            XRecyclerView recyclerView = id(R.id.recyclerView);
            ListBuilder listBuilder = ListBuilder.create(this, recyclerView);
            listBuilder.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
            DividerDecoration dividerDecoration = new DividerDecoration(getActivity(), 15.0F);
            dividerDecoration.setDrawTopEdge(true);
            dividerDecoration.setStartPosition(1);
            listBuilder.addItemDecoration(dividerDecoration);

            // The cells get a null click listener, so no tap action is passed in for history rows.
            listBuilder.setCells(new SealHistoryAdapter(getActivity(), null));

            this.listBuilder = listBuilder;
        }

        listPresenter = new PagedListPresenter(this, listBuilder, new SealHistoryRefreshListener(this));
        listPresenter.setRefreshEnabled(true);
        // The history request carries no page number, so load-more stays off and the whole history
        // comes in one request.
        listPresenter.setLoadMoreEnabled(false);

        // false marks the first load.
        loadData(false);
    }



}

/*
 * Lists the questions of one student's submitted homework, identified by the classNo, studentNo
 * and homeworkNo extras. onCreate2 builds the list with horizontal dividers, attaches a presenter
 * with paging off and starts one load. HomeWorkLoadCallback receives the response, and
 * SubmittedItemClickListener handles row taps.
 */
package com.melrimex.en.ui.homework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.adapter.SubjectSimpleAdapter;
import com.app.core.ActivityUtils;
import com.app.core.PagedListPresenter;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.recycler.XRecyclerView;

public class SubjectListSubmittedActivity extends MyBaseActivity{

    private ListBuilder listUIWrapper;
    PagedListPresenter listDataWrapper;

    /**
     * loadData passes all three extras back to the request in this order.
     */
    public static Intent getStartIntent(Context context, String classNo, String studentNo, String homeworkNo) {
        Intent intent = new Intent(context, SubjectListSubmittedActivity.class);
        intent.putExtra("classNo", classNo);
        intent.putExtra("studentNo", studentNo);
        intent.putExtra("homeworkNo", homeworkNo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_subject_list_submitted;
    }

    @Override
    protected void onCreate2(View rootView, @Nullable Bundle savedInstanceState) {
        super.onCreate2(rootView, savedInstanceState);

        ActivityUtils.setStatusBarWhite(this, false);

        //list
        XRecyclerView recyclerView = id(R.id.recyclerView);

        ListBuilder listUIWrapper = ListBuilder.create(this, recyclerView);
        listUIWrapper.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
        // There is no vertical divider, and the horizontal one is 1dp, converted to pixels for the
        // screen density, in #dddddd.
        listUIWrapper.setVerticalDivider(0);
        listUIWrapper.setHorizontalDivider(CoreUtils.dp2px(1.0f), Color.parseColor("#dddddd"));
        listUIWrapper.setCells(new CellItem[]{new SubjectSimpleAdapter(getActivity(), new SubmittedItemClickListener(this))});
        this.listUIWrapper = listUIWrapper;

        //data
        PagedListPresenter loader = new PagedListPresenter(this, listUIWrapper, new SubjectListRefreshCallback(this));
        // Refresh and load-more are off, so the list relies on the single load started at the end
        // of onCreate2.
        loader.setRefreshEnabled(false);
        loader.setLoadMoreEnabled(false);
        this.listDataWrapper = loader;

        loadData(false);
    }

    /**
     * loadMore is forwarded to HomeWorkLoadCallback so the response is applied in the same mode as
     * the request.
     */
    final void loadData(boolean loadMore) {
        listDataWrapper.showEmptyState(loadMore);
        TeacherApi.getStudentHomework(CoreUtils.getStringExtra(getIntent(), "classNo"), CoreUtils.getStringExtra(getIntent(), "studentNo"),
                CoreUtils.getStringExtra(getIntent(), "homeworkNo"), new HomeWorkLoadCallback(this, loadMore));
    }
}

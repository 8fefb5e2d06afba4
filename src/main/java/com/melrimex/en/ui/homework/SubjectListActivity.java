/*
 * Teacher screen listing the questions of one homework, identified by the courseCode and
 * homeworkNo extras. loadData fetches the homework detail. SubjectListCallback then stores the
 * model in data, rebuilds the buttons through refreshNextButton and fills the list.
 * refreshNextButton picks a publish or recall handler. A successful publish closes the screen, and
 * a successful recall calls refreshNextButton again. Paging is switched off, so the list comes
 * from a single detail request.
 */
package com.melrimex.en.ui.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.model.HomeWorkModel;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.adapter.SubjectSimpleAdapter;
import com.app.core.ActivityUtils;
import com.app.core.PagedListPresenter;
import com.app.core.UICallback;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.DividerDecoration;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.recycler.XRecyclerView;

public class SubjectListActivity extends MyBaseActivity{


    private ListBuilder listUIWrapper;
    PagedListPresenter listDataWrapper;

    /**
     * loadData reads courseCode and homeworkNo back from these extras; studentNos is read only by
     * refreshNextButton.
     */
    public static Intent getStartIntent(Context context, String courseCode, String homeworkNo, String studentNos) {
        Intent intent = new Intent(context, SubjectListActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("homeworkNo", homeworkNo);
        intent.putExtra("studentNos", studentNos);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_subject_simple_list;
    }

    @Override
    protected void onCreate2(View rootView, @Nullable Bundle savedInstanceState) {
        super.onCreate2(rootView, savedInstanceState);
        ActivityUtils.setStatusBarBlue(this, false);

        //list
        XRecyclerView recyclerView = id(R.id.recyclerView);

        ListBuilder listUIWrapper = ListBuilder.create(this, recyclerView);
        listUIWrapper.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
        DividerDecoration dividerDecoration = new DividerDecoration(getActivity(), 0.5f, CoreUtils.parseColor("#dddddd"));
        listUIWrapper.addItemDecoration(dividerDecoration);
        listUIWrapper.setCells(new CellItem[]{new SubjectSimpleAdapter(getActivity(), new SubjectItemClickListener(this))});
        this.listUIWrapper = listUIWrapper;

        //data
        PagedListPresenter loader = new PagedListPresenter(this, listUIWrapper, new SubjectRefreshListener(this));
        // Refresh and load-more are both off, since the whole question list arrives in one detail
        // response.
        loader.setRefreshEnabled(false);
        loader.setLoadMoreEnabled(false);
        this.listDataWrapper = loader;

        loadData(false);
    }
    /**
     * The last loaded detail, written by SubjectListCallback and read by SubjectItemClickListener;
     * it is null before the first success.
     */
    HomeWorkModel data;
    final void loadData(boolean loadMore) {
        listDataWrapper.showEmptyState(loadMore);
        TeacherApi.getHomeworkDetail(this, CoreUtils.getStringExtra(getIntent(), "courseCode"), CoreUtils.getStringExtra(getIntent(), "homeworkNo"),
                new SubjectListCallback(this, loadMore));
    }

    /**
     * Rebuilds the title bar, intro button and next button from the given model. It runs after
     * each detail load and after a successful recall, and each call replaces the handlers bound
     * before.
     */
    final void refreshNextButton(HomeWorkModel data) {
        TextView btnNext = id(R.id.btn_next);

        String courseCode = CoreUtils.getStringExtra(getIntent(), "courseCode");
        String homeworkNo = CoreUtils.getStringExtra(getIntent(), "homeworkNo");
        String studentNos = CoreUtils.getStringExtra(getIntent(), "studentNos");

        //title
        ActivityUtils.createTitleBar(this, "作业题目").setRightButton("作业说明", new IntroTextClickListener(this, data));

        ActivityUtils.setOnClick(id(R.id.btn_intro), new IntroButtonClickListener(this, data));

        UICallback callback;
        // The recall branch is taken only when the publish status equals this literal exactly. Any
        // other value, including null, shows the publish button.
        if("published111111".equals(data.getPublishStatus())){
            btnNext.setText("收回作业");
            callback = new RecycleClickListener(this, courseCode, studentNos, data);
        }else{
            btnNext.setText("发布作业");
            callback = new PublishClickListener(this, courseCode, studentNos, data);
        }

        ActivityUtils.setOnClick(btnNext, callback);
    }
}

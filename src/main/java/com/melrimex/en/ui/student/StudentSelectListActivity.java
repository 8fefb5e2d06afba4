/*
 * Student picker used when assigning homework. onCreate2 registers with EventBus, wires the next
 * button and builds a list with a StudentCheckAdapter behind a PagedListPresenter whose refresh
 * and load-more are turned off. loadData requests the homework students by the classNo, courseCode
 * and homeworkNo extras, and onLoadOk hands the result to the presenter. onNextClick collects the
 * selected students only when toWhere is 布置作业, then opens SubjectListActivity. A
 * HomeworkAssignBackEvent closes the page, and becoming visible again reloads the list.
 */
package com.melrimex.en.ui.student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.adapter.StudentCheckAdapter;
import com.melrimex.en.ui.event.HomeworkAssignBackEvent;
import com.melrimex.en.ui.homework.SubjectListActivity;
import com.app.core.ActivityUtils;
import com.app.core.PagedListPresenter;
import com.app.core.model.Student6Model;
import com.app.core.prompt.ToastUtils;

import java.util.ArrayList;
import java.util.List;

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
 * desc: 布置作业-学生选择
 */
public class StudentSelectListActivity extends MyBaseActivity {
    ListBuilder listUIWrapper;
    PagedListPresenter listDataWrapper;

    /**
     * toWhere decides in onNextClick whether the next button does anything.
     */
    public static Intent getStartIntent(Context context, String classNo, String courseCode, String homeworkNo, String toWhere) {
        Intent intent = new Intent(context, StudentSelectListActivity.class);
        intent.putExtra("classNo", classNo);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("homeworkNo", homeworkNo);
        intent.putExtra("toWhere", toWhere);
        return intent;
    }

    @Override protected int getLayoutId() {
        return R.layout.ac_student_list2;
    }

    @Override protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);

        ActivityUtils.createTitleBar(this, "选择孩子");
        ActivityUtils.setStatusBarBlue(this, false);

        EventBus.getDefault().register(this);

        ActivityUtils.setOnClick(id(R.id.btn_next), new NextClickListener(this));

        RecyclerView recyclerView = (XRecyclerView) id(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        ListBuilder ui = ListBuilder.create(this, recyclerView);
        ui.setLayoutManager(ListBuilder.autoHeightLinearLayoutManager(getActivity(), true, 0));
        ui.addItemDecoration(new DividerDecoration(getActivity(), 0.5f, CoreUtils.parseColor("#dddddd")));
        // Item clicks go to StudentToggleItemClickListener, which receives this activity.
        ui.setCells(new CellItem[]{new StudentCheckAdapter(getActivity(), new StudentToggleItemClickListener(this))});
        this.listUIWrapper = ui;
        PagedListPresenter ui2 = new PagedListPresenter(this, listUIWrapper, new StudentSelectLoadListener(this));
        // With pull-to-refresh and load-more off, lists load only through loadData.
        ui2.setRefreshEnabled(false);
        ui2.setLoadMoreEnabled(false);
        this.listDataWrapper = ui2;

        loadData(false);
    }

    final void loadData(boolean loadMore) {
        // The empty state is shown with the same loadMore flag that the callback later receives.
        listDataWrapper.showEmptyState(loadMore);
        String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
        String courseCode = CoreUtils.getStringExtra(getIntent(), "courseCode");
        String homeworkNo = CoreUtils.getStringExtra(getIntent(), "homeworkNo");
        TeacherApi.listHomeworkStudents(classNo, courseCode, homeworkNo, new StudentSelectLoadCallback(StudentSelectListActivity.this, loadMore));
    }

    /**
     * loadMore is passed through so the presenter either replaces or appends the items.
     */
    final void onLoadOk(List<Student6Model> students, boolean loadMore) {
        for (int i = 0; i < CoreUtils.collectionSize(students); i++) {
        }
        listDataWrapper.setData(students, loadMore);
    }

    final void onNextClick() {
        CoreUtils.getStringExtra(getIntent(), "classNo");
        String courseCode = CoreUtils.getStringExtra(getIntent(), "courseCode");
        String homeworkNo = CoreUtils.getStringExtra(getIntent(), "homeworkNo");

        String toWhere = CoreUtils.getStringExtra(getIntent(), "toWhere");
        // Comparing from the constant side means a missing toWhere extra simply makes the button
        // do nothing.
        if("布置作业".equals(toWhere)) {
            List<String> studentNos = new ArrayList<>();
            // The presenter's items are untyped, so only Student6Model entries are examined.
            List<Object> models = listDataWrapper.getItems();
            for(int i = 0; i < CoreUtils.collectionSize(models); i++) {
                if(models.get(i) instanceof Student6Model) {
                    Student6Model student = (Student6Model) models.get(i);
                    // Only students whose isSelected2 flag is set are collected, in list order.
                    if(student.isSelected2()) {
                        studentNos.add(student.getStudentNo());
                    }
                }
            }

            // With no student selected, a toast asks for a selection and the page stays open.
            if(CoreUtils.isCollectionEmpty(studentNos)) {
                ToastUtils.showMessage("请选择学生");
            } else {
                // Selected numbers are joined with commas, e.g. S1 and S3 give S1,S3.
                startActivity(SubjectListActivity.getStartIntent(getActivity(), courseCode, homeworkNo, CoreUtils.join(studentNos, ",", true)));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeworkAssignBackEvent event) {
        // Closes this page through the normal back path when the event arrives.
        onBackPressed();
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();

        // Unregistering here matches the register in onCreate2.
        EventBus.getDefault().unregister(this);
    }

    @Override protected void onPageVisibleChanged(boolean isVisible, boolean firstTime, Bundle args) {
        // The first visibility is skipped because onCreate2 already loads; each later return
        // replaces the list with fresh data.
        if(isVisible && !firstTime) {
            loadData(false);
        }
    }
}

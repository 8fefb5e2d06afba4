/*
 * Lists the students of one class. onCreate2 builds a vertical RecyclerView with dividers and a
 * StudentClassAdapter, wraps it in a StatusListPresenter, and then calls loadData. loadData shows
 * the presenter's empty state and asks TeacherApi for the students of the classNo extra; the
 * StudentListLoadCallback receives the reply along with the same loadMore flag.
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
import com.melrimex.en.ui.adapter.StudentClassAdapter;
import com.app.core.ActivityUtils;
import com.app.core.StatusListPresenter;

import javax.annotation.Nullable;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.DividerDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellItem;

public class StudentListActivity extends MyBaseActivity {
    private ListBuilder listUIWrapper;
    StatusListPresenter listDataWrapper;

    public static Intent getStartIntent(Context context, String classNo) {
        Intent intent = new Intent(context, StudentListActivity.class);
        intent.putExtra("classNo", classNo);
        return intent;
    }

    @Override protected int getLayoutId() {
        return R.layout.ac_student_list;
    }

    @Override protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);

        ActivityUtils.createTitleBar(this, "班级学员");
        ActivityUtils.setStatusBarBlue(this, false);

        RecyclerView recyclerView = (RecyclerView) id(R.id.recyclerView);
        // Nested scrolling is turned off so the list scrolls with its parent.
        recyclerView.setNestedScrollingEnabled(false);
        ListBuilder listBuilder = ListBuilder.create(this, recyclerView);
        listBuilder.setLayoutManager(ListBuilder.autoHeightLinearLayoutManager(getActivity(), true, 0));
        DividerDecoration d = new DividerDecoration(getActivity(), 0.5f, CoreUtils.parseColor("#dddddd"));
        // Divider drawing begins at position 1 rather than 0.
        d.setStartPosition(1);
        listBuilder.addItemDecoration(d);
        listBuilder.setCells(new CellItem[]{new StudentClassAdapter(getActivity(), new StudentListItemClickListener(this))});
        listUIWrapper = listBuilder;
        // The presenter wraps listUIWrapper, so the ListBuilder must be assigned before this line.
        listDataWrapper = new StatusListPresenter(this, listUIWrapper);

        // The first load is a fresh load, not an append.
        loadData(false);
    }

    /**
     * loadMore is passed both to the empty state and to the load callback, so both treat the load
     * the same way.
     */
    private void loadData(boolean loadMore) {
        listDataWrapper.showEmptyState(loadMore);
        TeacherApi.listClassStudents(CoreUtils.getStringExtra(getIntent(), "classNo"), new StudentListLoadCallback(this, loadMore));
    }
}

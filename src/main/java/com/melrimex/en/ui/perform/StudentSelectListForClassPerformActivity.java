/*
 * Lists the students of a class and course and lets the teacher pick several of them for one
 * shared performance record. enableBatchMode switches between normal mode, which shows an
 * enter-batch button, and batch mode, which preselects every loaded student, makes rows selectable
 * and shows the batch section. onNextClick collects the selected student numbers and opens the
 * edit screen in create mode. A PerformanceChangedEvent returns the screen to normal mode and
 * reloads the students.
 */
package com.melrimex.en.ui.perform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.adapter.Student6Adapter;
import com.melrimex.en.ui.event.PerformanceChangedEvent;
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

public class StudentSelectListForClassPerformActivity extends MyBaseActivity {
    /**
     * listDataWrapper holds the loaded students and listUIWrapper draws them. Both are
     * package-private because the click listeners read and redraw through them.
     */
    PagedListPresenter listDataWrapper;
    ListBuilder listUIWrapper;
    Student6Adapter itemTemplate;
    /**
     * Read by StudentSelectItemClickListener and BatchToggleClickListener. Change it only through
     * enableBatchMode, so the title bar, buttons and adapter stay in step with it.
     */
    boolean batchMode = false;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_student_list3;
    }

    /**
     * className is used only for the title text; classNo and courseCode drive loading and
     * submission.
     */
    public static Intent getStartIntent(Context context, String classNo, String className, String courseCode) {
        Intent intent = new Intent(context, StudentSelectListForClassPerformActivity.class);
        intent.putExtra("classNo", classNo);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("className", className);
        return intent;
    }

    @Override
    protected void onCreate2(View self, @Nullable Bundle savedInstanceState) {
        super.onCreate2(self, savedInstanceState);
        ActivityUtils.setStatusBarBlue(this, false);
        EventBus.getDefault().register(this);
        TextView tvTitle = (TextView) id(R.id.tv_title);
        tvTitle.setText("班级名称：" + CoreUtils.getStringExtra(getIntent(), "className"));
        RecyclerView recyclerView = (XRecyclerView) id(R.id.recyclerView);
        itemTemplate = new Student6Adapter(getActivity(), new StudentSelectItemClickListener(this));
        recyclerView.setNestedScrollingEnabled(false);
        ListBuilder textWraper = ListBuilder.create(this, recyclerView);
        textWraper.setLayoutManager(ListBuilder.autoHeightLinearLayoutManager(getActivity(), true, 0));
        DividerDecoration divider = new DividerDecoration(getActivity(), 0.5f, CoreUtils.parseColor("#dddddd"));
        divider.setStartPosition(1);//start from position 1
        textWraper.addItemDecoration(divider);
        textWraper.setCells(new CellItem[]{itemTemplate});
        listUIWrapper = textWraper;

        PagedListPresenter dataWrapper = new PagedListPresenter(this, listUIWrapper, new StudentRefreshListener(this));
        dataWrapper.setRefreshEnabled(false);
        dataWrapper.setLoadMoreEnabled(false);
        listDataWrapper = dataWrapper;

        // Must run after itemTemplate, listUIWrapper and listDataWrapper are assigned, because
        // enableBatchMode uses all three. It sets up the normal-mode title bar and buttons.
        enableBatchMode(false);

        loadData(false);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PerformanceChangedEvent event) {
        // Leaves batch mode before reloading, so after a batch submit the screen is back in normal
        // mode.
        enableBatchMode(false);
        loadData(false);
    }

    /**
     * Students are fetched by class and course only, and the flag goes along with the
     * StudentListLoadCallback.
     */
    final void loadData(final boolean loadMore) {
        listDataWrapper.showEmptyState(loadMore);
        TeacherApi.listPerformanceStudents(CoreUtils.getStringExtra(getIntent(), "classNo"), CoreUtils.getStringExtra(getIntent(), "courseCode"), new StudentListLoadCallback(this, loadMore));
    }


    final void onLoadOk(final List<Student6Model> students, final boolean loadMore) {
        for (int i = 0; i < CoreUtils.collectionSize(students); i++) {
        }
        listDataWrapper.setData(students, loadMore);
    }

    /**
     * Turning batch mode on marks every loaded student as selected, so three loaded students all
     * start selected. Turning it off leaves their flags as they are. Each call rebuilds the title
     * bar and rebinds the buttons, so labels and handlers match the new mode.
     */
    final void enableBatchMode(boolean b) {
        batchMode = b;
        if (batchMode) {
            for (int i = 0; i < CoreUtils.collectionSize(listDataWrapper.getItems()); i++) {
                Student6Model student = (Student6Model) listDataWrapper.getItems().get(i);
                student.setSelected2(true);
            }
        }
        itemTemplate.setEditable(batchMode);
        listUIWrapper.setData(listDataWrapper.getItems());

        ActivityUtils.createTitleBar(this, "课堂表现")
                .setRightButton(batchMode ? "取消批量" : "批量上传", new BatchToggleClickListener(this));

        // The enter-batch button is visible only in normal mode, and the batch section only in
        // batch mode.
        View btnBatchEnter = id(R.id.btn_enter_batch);
        btnBatchEnter.setVisibility(batchMode ? View.GONE : View.VISIBLE);
        ActivityUtils.setOnClick(btnBatchEnter, new BatchEnterClickListener(this));

        id(R.id.section_batch).setVisibility(batchMode ? View.VISIBLE : View.GONE);
        View tvClear = id(R.id.tv_batch_cancel);
        View tvSelect = id(R.id.tv_batch_upload);
        ActivityUtils.setOnClick(tvClear, new BatchModeOffClickListener(this));
        ActivityUtils.setOnClick(tvSelect, new NextClickListener(this));
    }

    /**
     * Collects the numbers of selected students in list order and skips items that are not
     * Student6Model. If none are selected it shows a toast and stays on this screen. Otherwise it
     * opens the edit screen with all of them; for example, selecting S1 and S3 gives [S1, S3].
     */
    final void onNextClick() {
        String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
        String courseCode = CoreUtils.getStringExtra(getIntent(), "courseCode");
        ArrayList<String> studentNo = new ArrayList<>();
        List<Object> all = listDataWrapper.getItems();
        for (int i = 0; i < CoreUtils.collectionSize(all); i++) {
            if (!(all.get(i) instanceof Student6Model)) continue;
            Student6Model student = (Student6Model) all.get(i);
            if (student.isSelected2()) {
                studentNo.add(student.getStudentNo());
            }
        }
        if (CoreUtils.isCollectionEmpty(studentNo)) {
            ToastUtils.showAppToast("请选择学生");
        } else {
            startActivity(ClassPerformEditActivity.getStartIntent(getActivity(), classNo, courseCode, studentNo));
        }
    }
}

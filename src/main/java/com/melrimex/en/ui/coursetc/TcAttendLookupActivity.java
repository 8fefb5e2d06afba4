/*
 * Screen where a teacher views and edits attendance for one lesson, identified by the classNo,
 * originCourseLessonCode and courseCode extras. onCreate2 builds a four-column grid and calls
 * loadData, and StudentListCallback hands results to onLoadOk. onLoadOk splits students into
 * unmarked, absent and present groups, each sorted by student number and headed by a TitleModel,
 * then resets to view mode. refreshMode switches between that titled list and the plain rawData
 * list used for editing. enterBatchMode adds batch selection on top and snapshots statuses so
 * cancelling restores them. In edit mode, taps toggle selection or flip attend/no_attend, and
 * submit checks the recorded student numbers before sending rawData.
 */
package com.melrimex.en.ui.coursetc;

import static com.app.core.ActivityUtils.createTitleBar;
import static com.app.core.ActivityUtils.setOnClick;
import static com.app.core.ActivityUtils.setStatusBarBlue;
import static com.app.core.prompt.DialogManager.showProgressDialog;
import static org.torbevo.core.CoreUtils.collectionSize;
import static org.torbevo.core.CoreUtils.getStringExtra;
import static org.torbevo.core.CoreUtils.isCollectionEmpty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.model.StudentInAttendModel;
import com.melrimex.en.model.TitleModel;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.adapter.AttendTitleAdapter;
import com.melrimex.en.ui.adapter.StudentAttendAdapter;
import com.app.core.StatusListPresenter;
import com.app.core.prompt.ToastUtils;

import org.torbevo.list.ListBuilder;
import org.torbevo.list.OffsetDecoration;
import org.torbevo.list.adapter.CellItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * 老师查看考勤情况(包括未考勤、缺席和出勤)
 *
 * <p>
 * Intent 参数：
 * classNo
 * className
 * originCourseLessonCode
 * courseCode
 */
public class TcAttendLookupActivity extends MyBaseActivity {

    //非批量模式下改过考勤的学生学号
    private Set<String> changedStudentNosWithoutBatch = new HashSet<>();
    //批量模式下改过考勤的学生学号
    Set<String> changedStudentNosInBatch = new HashSet<>();
    //进入批量模式前各学生的考勤状态，取消批量时用于恢复
    List<String> statusBeforeBatchOperate = new ArrayList<>();

    /**
     * Set by refreshMode to whichever of the view button or the edit section is currently visible.
     */
    private View currentFloatView = null;
    /**
     * True while the plain, editable student list is shown; onStudentClicked ignores taps while it
     * is false, and enterBatchMode(false) reads it to choose which list to redraw.
     */
    private boolean isInEditMode = false;
    boolean isInBatchMode = false;//批量操作

    /**
     * Rebuilds the title bar and toggle text for the given mode, so the right button always
     * matches it. Entering snapshots every rawData status by index and selects all students.
     * Leaving clears the batch change set, deselects everyone and restores statuses from the
     * snapshot by the same index. rawData must therefore keep its order and size while batch mode
     * is on.
     */
    final void enterBatchMode(boolean batchMode) {
        isInBatchMode = batchMode;
        TextView tvAttendAllAndCancel = (TextView) id(R.id.tv_attend_all);//批量出席 / 取消批量
        TextView tvAttendOk = (TextView) id(R.id.tv_attend_ok);//确定按钮
        if (batchMode) {
            statusBeforeBatchOperate.clear();
            // The snapshot is index-aligned with rawData; the restore loop in the else branch
            // depends on this order.
            for (int i = 0; i < collectionSize(rawData); i++) {
                statusBeforeBatchOperate.add(rawData.get(i).getStudentAttendanceStatus());
            }

            createTitleBar(this, "查看考勤").setRightButton("取消批量", new ExitBatchModeOnClick(this));
            tvAttendAllAndCancel.setText("取消批量");
            setOnClick(tvAttendAllAndCancel, new ExitBatchModeOnClickAlt(this));
            id(R.id.section_batch_change).setVisibility(View.VISIBLE);
            setOnClick(id(R.id.tv_batch_change_attend), new MarkAttendOnClick(this));//批量改为出勤
            setOnClick(id(R.id.tv_batch_change_absent), new MarkNoAttendOnClick(this));//批量改为缺勤

            //批量操作时，默认全选
            for (int i = 0; i < collectionSize(rawData); i++) {
                rawData.get(i).setSelected(true);
            }
            listUIWrapper.setData(rawData);
        } else {
            // Dropping the batch change set here means a submit after cancelling sees only the
            // non-batch changes.
            changedStudentNosInBatch.clear();
            for (int i = 0; i < collectionSize(rawData); i++) {
                rawData.get(i).setSelected(false);
                // No restore happens when no snapshot exists, as on the first call from onLoadOk;
                // otherwise the snapshot must be at least as long as rawData.
                if (statusBeforeBatchOperate.size() != 0) {
                    rawData.get(i).setStudentAttendanceStatus(statusBeforeBatchOperate.get(i));
                }
            }
            statusBeforeBatchOperate.clear();

            createTitleBar(this, "查看考勤").setRightButton("批量出席", new EnterBatchModeOnClick(this));
            tvAttendAllAndCancel.setText("批量出席");
            setOnClick(tvAttendAllAndCancel, new EnterBatchModeOnClickAlt(this));
            id(R.id.section_batch_change).setVisibility(View.GONE);
            if (!isInEditMode) {//当前是出勤情况查看界面，包括 未考勤/缺席/出勤三个部分
                listUIWrapper.setData(listDataWrapper.getItems());//退出批量时需要再次刷新界面
            } else {//当前是考勤更改界面
                listUIWrapper.setData(rawData);//退出批量时需要再次刷新界面
            }
        }
        //提交考勤
        setOnClick(tvAttendOk, new SubmitAttendOnClick(this));
    }

    /**
     * 根据学生的学号找到模型对象
     */
    private StudentInAttendModel find(String studentNo) {
        // Linear scan of rawData that returns the first model whose student number equals
        // studentNo, or null when rawData is empty or nothing matches; studentNo must not be null.
        @Nullable List<StudentInAttendModel> items = rawData;
        for (int i = 0; i < collectionSize(items); i++) {
            if (studentNo.equals(items.get(i).getStudentVO().getStudentNo())) {
                return items.get(i);
            }
        }
        return null;
    }

    /**
     * The four extra keys must match the names that loadData, submit and onCreate2 read back with
     * getStringExtra.
     */
    public static Intent getStartIntent(Context context, String classNo, String className, String originCourseLessonCode, String courseCode) {
        Intent intent = new Intent(context, TcAttendLookupActivity.class);
        intent.putExtra("classNo", classNo);
        intent.putExtra("className", className);
        intent.putExtra("originCourseLessonCode", originCourseLessonCode);
        intent.putExtra("courseCode", courseCode);
        return intent;
    }

    org.torbevo.list.ListBuilder listUIWrapper;
    StatusListPresenter listDataWrapper;//列表的数据加载与显示控制器
    @Nullable
    List<StudentInAttendModel> rawData;//最开始的数据(老师没有修改前的学生们的考勤状态)
    @Nullable
    private List<Object> lookupData;//最开始的数据(老师没有修改前的学生们的考勤状态) - 加上了标题模型，用于查看

    /**
     * The request is keyed by classNo, originCourseLessonCode and courseCode from the intent, and
     * StudentListCallback carries loadMore so the result is applied with the same flag.
     */
    final void loadData(boolean loadMore) {
        listDataWrapper.showEmptyState(loadMore);
        TeacherApi.getAttendanceList(getStringExtra(getIntent(), "classNo"), getStringExtra(getIntent(), "originCourseLessonCode"), getStringExtra(getIntent(), "courseCode"),
                new StudentListCallback(this, loadMore));
    }

    //界面显示分成3个部分：未考勤，缺席，出勤
    final void onLoadOk(List<StudentInAttendModel> list, boolean loadMore) {
        // An empty or null result clears the list and returns early, leaving lookupData, the mode
        // and the batch state as they were.
        if (isCollectionEmpty(list)) {
            listDataWrapper.setData(null, loadMore);
            return;
        }
        List<Object> newList = new ArrayList<>();
        //先根据服务器的状态加载出3类对象

        List<StudentInAttendModel> attendList = new ArrayList<>();
        List<StudentInAttendModel> absentList = new ArrayList<>();
        List<StudentInAttendModel> noStatusList = new ArrayList<>();
        // Each student lands in exactly one group: isAttend is checked before isAbsent, and
        // anything else counts as unmarked.
        for (int i = 0; i < collectionSize(list); i++) {
            if (list.get(i).isAttend()) {
                attendList.add(list.get(i));
            } else if (list.get(i).isAbsent()) {
                absentList.add(list.get(i));
            } else {
                noStatusList.add(list.get(i));
            }
        }
        sort(noStatusList);
        // Example: 2 unmarked, 1 absent and 5 present students give Title(2), 2 students,
        // Title(1), 1 student, Title(5), 5 students, 11 items in all; each TitleModel also carries
        // its group's count.
        newList.add(new TitleModel(String.format("未考勤 %d 人", collectionSize(noStatusList)), collectionSize(noStatusList)));
        newList.addAll(noStatusList);
        sort(absentList);
        newList.add(new TitleModel(String.format("缺席 %d 人", collectionSize(absentList)), collectionSize(absentList)));
        newList.addAll(absentList);
        sort(attendList);
        newList.add(new TitleModel(String.format("出勤 %d 人", collectionSize(attendList)), collectionSize(attendList)));
        newList.addAll(attendList);

        // Kept so that refreshMode(false) can show the titled list again later.
        lookupData = newList;
        listDataWrapper.setData(newList, loadMore);
        // Order matters: refreshMode(false) shows lookupData and clears isInEditMode first, then
        // enterBatchMode(false) restores the footer and redraws from the presenter's items because
        // edit mode is off.
        refreshMode(false);
        enterBatchMode(false);
    }

    final void onStudentClicked(int position, StudentInAttendModel model) {
        // Acts only in edit mode. Batch mode toggles selection; otherwise an absent or unmarked
        // student becomes "attend" and any other becomes "no_attend". Example: an unmarked student
        // tapped twice ends as "no_attend", not unmarked, and its number stays recorded once
        // because the set ignores duplicates.
        if (!isInEditMode) return;//查看模式下，点击学生无效
        if (isInBatchMode) {//批量模式，切换当前学生的选中状态
            model.setSelected(!model.isSelected());
        } else {
            //当前是非批量模式
            //切换当前学生的出勤/缺勤状态，并记下其学号
            model.setStudentAttendanceStatus(model.isAbsent()
                    || model.hasNoAttend() ? "attend" : "no_attend");
            changedStudentNosWithoutBatch.add(model.getStudentVO().getStudentNo());
        }

        // In both cases the list is redrawn from the presenter's current items.
        listUIWrapper.setData(listDataWrapper.getItems());
    }

    //切换到编辑（true）和查看（false）模式
    final void refreshMode(boolean enterEditMode) {
        // Each call also rebinds the view-mode button to RefreshModeOnClick.
        this.isInEditMode = enterEditMode;
        View sectionLook = id(R.id.tv_enter_edit);
        View sectionEdit = id(R.id.section_edit);

        setOnClick(sectionLook, new RefreshModeOnClick(this));


        if (isInEditMode) {
            sectionLook.setVisibility(View.GONE);
            sectionEdit.setVisibility(View.VISIBLE);
            currentFloatView = sectionEdit;

            //清除选中状态，显示不带标题的学生列表
            for (int i = 0; i < collectionSize(rawData); i++) {
                rawData.get(i).setSelected(false);
            }
            // The edit list is rawData without titles; enterBatchMode(false) then resets the
            // footer and, since isInEditMode is already true, redraws from rawData.
            listDataWrapper.setData(rawData, false);
            enterBatchMode(false);
        } else {
            sectionLook.setVisibility(View.VISIBLE);
            sectionEdit.setVisibility(View.GONE);
            currentFloatView = sectionLook;

            //清除选中状态，显示带标题的查看列表
            for (int i = 0; i < collectionSize(rawData); i++) {
                rawData.get(i).setSelected(false);
            }
            listDataWrapper.setData(lookupData, false);

            // Blanks the right title button; a later enterBatchMode call, as in onLoadOk, sets it
            // again.
            createTitleBar(this, "查看考勤").setRightButton("", null);
        }

    }

    /**
     * Collects the models for student numbers changed in the current mode, skipping numbers find
     * no longer matches. If none remain it only shows a message. Otherwise the request sends the
     * whole rawData list with classNo and courseCode, so the collected models only decide whether
     * to send.
     */
    final void submit() {
        final String classNo = getStringExtra(getIntent(), "classNo");
        final String courseCode = getStringExtra(getIntent(), "courseCode");
        List<StudentInAttendModel> models = new ArrayList<>();

        // In batch mode only changedStudentNosInBatch counts, so earlier non-batch edits alone do
        // not let a batch submit proceed.
        if (isInBatchMode) {//如果是批量修改考勤，就收集批量模式下改过的学生
            for (String string : changedStudentNosInBatch) {
                StudentInAttendModel studentInAttendModel = find(string);
                if (studentInAttendModel != null) models.add(studentInAttendModel);
            }
        } else {//如果是非批量模式，则收集所有修改过的人
            for (String stuNo : changedStudentNosWithoutBatch) {
                StudentInAttendModel studentInAttendModel = find(stuNo);
                if (studentInAttendModel != null) models.add(studentInAttendModel);
            }
        }

        if (isCollectionEmpty(models)) {
            ToastUtils.showMessage("暂无选择信息");
            return;
        }

        // The progress dialog opens before the request, and AttendSubmitCallback receives this
        // activity.
        showProgressDialog(this);
        TeacherApi.submitAttendance(classNo, courseCode, rawData, new AttendSubmitCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tc_ac_attend_lookup;
    }

    @Override
    protected void onCreate2(View root, @javax.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate2(root, savedInstanceState);
        createTitleBar(this, "查看考勤");
        setStatusBarBlue(this, false);

        ((TextView) (id(R.id.tv_title))).setText("班级名称：" + getStringExtra(getIntent(), "className"));

        RecyclerView recyclerView = (RecyclerView) id(R.id.recyclerView);
        // Four columns; TitleSpanSizeLookup, given this activity, sets how many of them each
        // position spans.
        GridLayoutManager gridLayoutManager = org.torbevo.list.ListBuilder.autoHeightGridLayoutManager(getActivity(), 4, true, 0);
        gridLayoutManager.setSpanSizeLookup(new TitleSpanSizeLookup(this));
        listUIWrapper = ListBuilder.create(getActivity(), recyclerView);
        listUIWrapper.setLayoutManager(gridLayoutManager);
        listUIWrapper.addItemDecoration(new OffsetDecoration(new ItemSpacingDecoration(this)));
        // Two cell types: student cells whose taps go to StudentItemClickListener, and title cells
        // built with a null listener.
        listUIWrapper.setCells(new CellItem[]{
                new StudentAttendAdapter(getActivity(), new StudentItemClickListener(this)),
                new AttendTitleAdapter(getActivity(), null)
        });
        listDataWrapper = new StatusListPresenter(this, listUIWrapper);
        recyclerView.setNestedScrollingEnabled(false);

        loadData(false);
    }

    // 组内按学号排序（LangUtils.sort 没有对应的方法，写在这里）
    private static void sort(List<StudentInAttendModel> list) {
        // Sorts in place; Collections.sort is stable, so students with equal numbers keep their
        // server order.
        java.util.Collections.sort(list, new java.util.Comparator<StudentInAttendModel>() {
            @Override
            public int compare(StudentInAttendModel o1, StudentInAttendModel o2) {
                String n1 = o1.getStudentVO() == null ? null : o1.getStudentVO().getStudentNo();
                String n2 = o2.getStudentVO() == null ? null : o2.getStudentVO().getStudentNo();
                // Plain String order, so "10" sorts before "9". A null student or number sorts
                // after any non-null one, and two nulls tie.
                return n1 == null ? (n2 == null ? 0 : 1) : (n2 == null ? -1 : n1.compareTo(n2));
            }
        });
    }
}

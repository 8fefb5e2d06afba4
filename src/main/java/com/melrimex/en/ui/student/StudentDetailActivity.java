/*
 * Shows one student's profile and lesson attendance for a class. onCreate2 covers the scroll view
 * with a loading status and requests the student detail from TeacherApi, using the classNo and
 * studentNo extras that getStartIntent stored; a StudentDetailLoadCallback receives the reply.
 * setupUserInfo takes the loaded StudentInClassModel and fills the avatar, the name and a list of
 * label/value rows, then passes the attendance counts and schedule to refreshLessonTable. That
 * method fills three attendance counters and a four-column grid capped at 16 lessons, while the
 * full lesson list goes to the click listeners that open the complete table.
 */
package com.melrimex.en.ui.student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.LessonTableModel;
import com.melrimex.en.model.StudentAttendenceCount;
import com.melrimex.en.model.StudentInClassModel;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.adapter.LessonTableAdapter;
import com.app.core.ActivityUtils;
import com.app.core.model.ParentModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.view.InfoRow;
import org.torbevo.view.StatusView;
import org.torbevo.view.StatusViewManager;
import org.torbevo.view.imageview.MyCircleImageView;

// 学员详情页
public class StudentDetailActivity extends MyBaseActivity {
    /**
     * Assigned in onCreate2 and null before it, so status switching only works once the activity
     * has been created.
     */
    StatusViewManager statusUIManager;

    /**
     * The key strings must match the ones read back with CoreUtils.getStringExtra in onCreate2 and
     * refreshLessonTable.
     */
    public static Intent getStartIntent(Context context, String classNo, String studentNo) {
        Intent intent = new Intent(context, StudentDetailActivity.class);
        intent.putExtra("classNo", classNo);
        intent.putExtra("studentNo", studentNo);
        return intent;
    }

    @Override protected int getLayoutId() {
        return R.layout.ac_student_detail;
    }

    @Override protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);

        ActivityUtils.createTitleBar(this, "学员详情");
        ActivityUtils.setStatusBarBlue(this, false);

        // Each status code is bound to its own layout, so a later showStatus call with one of
        // these codes swaps in the matching loading, empty or error view over the scroll view.
        StatusViewManager statusViewManager = StatusViewManager.create(findViewById(R.id.scrollView));
        statusViewManager.setStatusView(4, new StatusView(R.layout.status_view_loading, null));
        statusViewManager.setStatusView(1, new StatusView(R.layout.layout_emtpy_common_center, null));
        statusViewManager.setStatusView(3, new StatusView(R.layout.status_view_error_local, null));
        statusViewManager.setStatusView(2, new StatusView(R.layout.status_view_error_server, null));
        statusUIManager = statusViewManager;

        // The loading layout covers the content before the request starts, so no unfilled fields
        // show while the reply is pending.
        statusUIManager.showStatus(4);// 显示loading
        TeacherApi.getStudentDetail(CoreUtils.getStringExtra(getIntent(), "classNo"), CoreUtils.getStringExtra(getIntent(), "studentNo"), new StudentDetailLoadCallback(this));
    }

    final void setupUserInfo(StudentInClassModel student) {
        // Each row below dereferences getStudentVO() again, so this method expects a model whose
        // StudentVO is non-null.
        ImageLoader.load(this, (MyCircleImageView) id(R.id.iv_avatar), AppHelper.resolveMediaUrl(student.getStudentVO().getHeadPic()));
        ((TextView) id(R.id.tv_avatar)).setText(student.getStudentVO().getStudentName());

        List<InfoRow> rows = new ArrayList<>();

        InfoRow enName = new InfoRow();
        enName.setLabel("英文姓名");
        enName.setValue(student.getStudentVO().getEnName());
        rows.add(enName);

        InfoRow gender = new InfoRow();
        gender.setLabel("宝宝性别");
        // Only the value 1 maps to 男; every other value, including 0, is shown as 女.
        gender.setValue(student.getStudentVO().getGender() == 1 ? "男" : "女");
        rows.add(gender);

        InfoRow birthday = new InfoRow();
        birthday.setLabel("出生日期");
        // The birthday is parsed to a long and divided by 1000 before formatting, e.g.
        // 1500000000000 becomes 1500000000.
        birthday.setValue(CoreUtils.formatDate("yyyy-MM-dd", CoreUtils.toLong(student.getStudentVO().getBirthday()) / 1000));
        rows.add(birthday);

        // Each parent adds two rows in list order, a name row and a phone row; relation 1 is
        // labelled 父亲 and any other value 母亲.
        for(int i = 0; i < CoreUtils.collectionSize(student.getStudentVO().getStudentParentVOList()); i++) {
            ParentModel parent = student.getStudentVO().getStudentParentVOList().get(i);

            InfoRow parentName = new InfoRow();
            parentName.setLabel("家长姓名");
            parentName.setValue(parent.getParentName() + "(" + (parent.getFamilyRelation() == 1 ? "父亲" : "母亲") + ")");
            rows.add(parentName);

            InfoRow parentPhone = new InfoRow();
            parentPhone.setLabel("联系电话");
            parentPhone.setValue(parent.getParentMobile());
            rows.add(parentPhone);
        }

        InfoRow address = new InfoRow();
        address.setLabel("家庭住址");
        address.setValue(student.getStudentVO().getAddress());
        rows.add(address);

        // Rows are rendered in insertion order: English name, gender, birthday, the parent pairs,
        // then the address last.
        AppHelper.setupFieldList(this, (LinearLayout) id(R.id.container_settings), rows);

        refreshLessonTable(student.getStudentAttendanceCount(), student.getStudentCourseSchedule());
    }

    /**
     * All views are looked up inside the lesson-table section, and the method can be called again
     * with new data to refill them.
     */
    public void refreshLessonTable(StudentAttendenceCount attendanceCount, List<LessonTableModel> lessons) {
        View parentView = id(R.id.section_lesson_table);
        RecyclerView recyclerView = (RecyclerView) parentView.findViewById(R.id.timeTableGrid);
        TextView tvAttendTotal = (TextView) parentView.findViewById(R.id.tv_attend_total);
        TextView tvAttendYes = (TextView) parentView.findViewById(R.id.tv_attend_yes);
        TextView tvAttendNo = (TextView) parentView.findViewById(R.id.tv_attend_no);
        int attendTotal = 0;
        int attendYes = 0;
        int attendNo = 0;
        // With no attendance object, all three counters show 0 instead of failing.
        if(attendanceCount != null) {
            attendTotal = CoreUtils.toInt(attendanceCount.getCourseLessonTotalNum());
            attendYes = CoreUtils.toInt(attendanceCount.getAttendedCourseLessonNum());
            attendNo = CoreUtils.toInt(attendanceCount.getAbsentNum());
        }

        // The number is wrapped in font markup that buildSpannable turns into coloured text, so
        // only the count stands out.
        String attendTotalText = String.format("应出勤 <font color='#F59900' size='15'>%d</font> 次", attendTotal);
        String attendYesText = String.format("实际出勤 <font color='#F59900' size='15'>%d</font> 次", attendYes);
        String attendNoText = String.format("缺勤 <font color='#F59900' size='15'>%d</font> 次", attendNo);
        tvAttendTotal.setText(ViewUtils.buildSpannable(attendTotalText));
        tvAttendYes.setText(ViewUtils.buildSpannable(attendYesText));
        tvAttendNo.setText(ViewUtils.buildSpannable(attendNoText));

        // 只显示前16节课
        List<LessonTableModel> data4Adapter = new ArrayList<>();
        // Copies at most 16 lessons: 20 lessons give 16 cells (four rows of four), 5 lessons give
        // 5.
        for(int i = 0; i < Math.min(16, CoreUtils.collectionSize(lessons)); i++) {
            data4Adapter.add(lessons.get(i));
        }

        CoreUtils.getStringExtra(getIntent(), "classNo");
        String studentNo = CoreUtils.getStringExtra(getIntent(), "studentNo");
        ListBuilder listBuilder = ListBuilder.create(getActivity(), recyclerView);
        listBuilder.setLayoutManager(ListBuilder.gridLayoutManager(getActivity(), 4));
        // The listener receives the full lessons list rather than the truncated copy, so a tap can
        // reach lessons beyond the first 16.
        LessonTableAdapter adapter = new LessonTableAdapter(getActivity(), new LessonDialogItemClickListener(this, studentNo, lessons), new RecyclerViewProvider(this, recyclerView));
        listBuilder.setCells(new CellItem[]{adapter});
        listBuilder.setData(data4Adapter);

        View btnShowDialog = parentView.findViewById(R.id.ll_more_lesson_table);
        ActivityUtils.setOnClick(btnShowDialog, new LessonDialogClickListener(this, studentNo, lessons));

        TextView btnShowDialogText = (TextView) parentView.findViewById(R.id.tv_more_lesson_table);
        // The label counts every lesson, e.g. 20 lessons show 查看全部(20) even though the grid holds
        // only 16.
        btnShowDialogText.setText(String.format("查看全部(%d)", CoreUtils.collectionSize(lessons)));
    }
}

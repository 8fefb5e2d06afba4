/*
 * Bottom-sheet dialog that shows a student's lessons as a four-column grid and, for a chosen
 * lesson, an attendance detail panel in the same window. onCreate2 parses the lessons JSON from
 * the arguments and builds the grid. onTableItemClick hides the grid, shows a loading section and
 * fetches the detail from PingusApi on the student side or TeacherApi otherwise; backToGrid
 * reverses the switch. setInfo turns a loaded detail into label/value rows and decides, through
 * refreshBottomBtn, whether the bottom button closes the dialog or applies for a makeup lesson.
 * currentRequestTag ties these together so each new detail request replaces the last.
 */
package com.melrimex.en.ui.course;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.PingusApi;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.model.ApprovalLessonVOModel;
import com.melrimex.en.model.CommonResponse;
import com.melrimex.en.model.LessonTableDetailModel;
import com.melrimex.en.model.LessonTableModel;
import com.melrimex.en.ui.adapter.LessonTableAdapter;
import com.melrimex.en.ui.photo.BaseFragmentDialog;
import com.melrimex.en.countdown.AppHelper;
import com.app.core.ActivityUtils;
import com.app.core.model.StudentOriginCourseVO;
import com.app.core.prompt.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.JsonUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.list.ListBuilder;
import org.torbevo.view.InfoRow;

public class LessonTableActivity extends BaseFragmentDialog {
    /**
     * Tag of the latest detail request, a millisecond timestamp string, and null until the first
     * lesson is opened. onTableItemClick and backToGrid cancel it through PingusApi.cancelRequest
     * before moving on.
     */
    private String currentRequestTag;
    TextView tv_big_title;
    /**
     * Cleared in onCreate2 when the dialog opens straight on a lesson, which keeps the back arrow
     * hidden on that detail.
     */
    boolean enableBackButton = true;
    
    /**
     * Shows a progress dialog, then submits a makeup request keyed by the detail's class number
     * and course code. The progress dialog and the lesson are handed to ApplyMakeupCallback.
     */
    final void applyMakeup(final LessonTableModel lesson, LessonTableDetailModel detailModel){
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.show();
        PingusApi.makeupLesson(detailModel.getClassVO().getClassNo(), detailModel.getCourseVO().getCourseCode(), new ApplyMakeupCallback(this, dialog, lesson));
    }
    
    /**
     * Returns from the detail panel to the grid: it restores the 课程表 title, swaps visibility,
     * cancels any pending detail request and hides the back arrow. Passing visible as false always
     * yields 完成.
     */
    final void backToGrid(){
        //切换到时间表
        tv_big_title.setText("课程表");
        id(R.id.body_info).setVisibility(View.GONE);
        id(R.id.timeTableGrid).setVisibility(View.VISIBLE);
        if (CoreUtils.isNotBlank(currentRequestTag)) {
            PingusApi.cancelRequest(currentRequestTag);
        }
        findViewById(R.id.iv_back).setVisibility(View.GONE);
        refreshBottomBtn(false, null, null, null);
    }
    
    /**
     * Builds the dialog's arguments. The lessons are stored as a JSON string and re-parsed in
     * onCreate2. A defaultPosition of 0 or more opens that lesson's detail at once and must be a
     * valid index into lessonTable; a negative value starts on the grid. studentNo is read only on
     * the teacher side.
     */
    public static LessonTableActivity newDialog(String studentNo, List<LessonTableModel> lessonTable, int defaultPosition) {
        LessonTableActivity dialog = new LessonTableActivity();

        Bundle bundle = new Bundle();
        bundle.putString("studentNo", studentNo);
        bundle.putInt("defaultPosition", defaultPosition);
        bundle.putString("lessons", JsonUtils.toJsonString(lessonTable));
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getAnimations() {
        return R.style.BottomToTopAnim;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_lesson_table_list_simple;
    }

    /**
     * "申请补课" is offered only when all of these hold: visible is true, lesson is non-null and
     * absent, studentSide is set, and there is either no makeup application or one whose status is
     * "reject". Every other case shows "完成", which closes the dialog. Callers pass a null lesson
     * to force "完成".
     */
    private void refreshBottomBtn(boolean visible, ApprovalLessonVOModel applyInfo, LessonTableModel lesson, LessonTableDetailModel detailModel) {
        TextView tv_btn = (TextView) id(R.id.tv_btn);
        // Example: an absent lesson on the student side with makeup status applying or pass shows
        // 完成. With status reject, or with no makeup record, it shows 申请补课 again.
        if(!visible || lesson == null || !lesson.isAbsent() || !SoundConfig.studentSide || (applyInfo != null && !applyInfo.getApplyStatus().equals("reject"))){
            tv_btn.setText("完成");
            ActivityUtils.setOnClick(tv_btn, new TimeTableCloseClickListener(this));
        } else {
            tv_btn.setText("申请补课");
            ActivityUtils.setOnClick(tv_btn, new ApplyMakeupClickListener(this, lesson, detailModel));
        }
    }

    /**
     * Builds the detail rows in a fixed order: attendance, time, level, course name, lesson
     * content, class, head teacher and contact. Makeup and elimination rows follow when they
     * apply, and the bottom button is set along the way. lesson.getCourseVO() and the detail's
     * course, class and main-teacher objects are dereferenced directly, so they must be non-null.
     */
    final void setInfo(LessonTableModel lesson, LessonTableDetailModel v) {
        LinearLayout container = (LinearLayout) id(R.id.container_fields);

        List<InfoRow> infoRows = new ArrayList<>();

        // 考勤记录
        String attend = "出勤";
        String attendColor = "#1FA939";
        if (lesson.isNotBuy()) {
            attend = "未购买";
            attendColor = "#333333";
        } else if (lesson.isOnClass()) {
            attend = "上课中";
            attendColor = "#333333";
        } else if (lesson.isAttendance()) {
            attend = "出勤";
            attendColor = "#1FA939";
        } else if (lesson.isFuture()) {
            attend = "未开课";
            attendColor = "#333333";
        } else if (lesson.isAbsent()) {
            attend = "缺勤";
            attendColor = "#E50212";
        } else {
            attend = "未考勤";
            attendColor = "#333333";
        }
        InfoRow attend_row = new InfoRow();
        attend_row.setLabel("考勤记录：");
        attend_row.setValue(attend);
        attend_row.setValueColor(CoreUtils.parseColor(attendColor));
        infoRows.add(attend_row);

        // 上课时间
        long total = CoreUtils.toLong(lesson.getCourseVO().getBeginTime()) / 1000;
        String date = CoreUtils.formatDate("yyyy年MM月dd日", total);
        int hh = CoreUtils.toInt(CoreUtils.formatDate("HH", total));
        String time = CoreUtils.formatDate("HH:mm", total);
        String hourPart = "";
        // Hours 0 to 11 give 上午, 12 to 17 give 下午, and 18 or later give 晚上. For example, a 17:30
        // start has hh 17 and shows 下午, while 18:00 shows 晚上.
        if(hh < 12){
            hourPart = "上午";
        } else if(hh < 18){
            hourPart = "下午";
        } else {
            hourPart = "晚上";
        }
        InfoRow class_row = new InfoRow();
        class_row.setLabel("上课时间：");
        // The value joins the date, the period of day and the clock time with single spaces, in
        // that order.
        class_row.setValue(String.format("%s %s %s", date, hourPart, time));
        infoRows.add(class_row);

        // 课程级别
        InfoRow level_row = new InfoRow();
        level_row.setLabel("课程级别：");
        level_row.setValue(v.getCourseVO().getLevelName());
        infoRows.add(level_row);

        // 课程名称
        InfoRow classname_row = new InfoRow();
        classname_row.setLabel("课程名称：");
        classname_row.setValue(v.getCourseVO().getOriginCourseName());
        infoRows.add(classname_row);

        // 课次详情
        InfoRow course_row = new InfoRow();
        course_row.setLabel("课次详情：");
        course_row.setValue(v.getCourseVO().getCourseContent());
        infoRows.add(course_row);

        // 上课班级
        InfoRow clazz_row = new InfoRow();
        clazz_row.setLabel("上课班级：");
        clazz_row.setValue(v.getClassVO().getClassName());
        infoRows.add(clazz_row);

        // 班主任
        InfoRow head_row = new InfoRow();
        head_row.setLabel("班主任：");
        head_row.setValue(v.getMainTeacher().getName());
        infoRows.add(head_row);

        // 联系方式
        InfoRow contact_row = new InfoRow();
        contact_row.setLabel("联系方式：");
        contact_row.setValue(v.getMainTeacher().getMobile());
        infoRows.add(contact_row);

        // 补课信息
        if (v.getMakeup() != null) {
            if (SoundConfig.studentSide) {
                refreshBottomBtn(true, v.getMakeup(), lesson, v);
                if (v.getMakeup().getApplyStatus().equals("applying")) {
                    InfoRow eliminate_row = new InfoRow();
                    eliminate_row.setLabel("补课申请：");
                    eliminate_row.setValue("申请中");
                    infoRows.add(eliminate_row);
                } else if (v.getMakeup().getApplyStatus().equals("pass")) {
                    InfoRow eliminate_row = new InfoRow();
                    eliminate_row.setLabel("补课申请：");
                    eliminate_row.setValue("通过");
                    infoRows.add(eliminate_row);

                    // A passed application shows the reviewer's note only when the note has
                    // non-blank content.
                    if (v.getMakeup().getMakeUpLessonApprovalOpinion() != null && CoreUtils.isNotBlank(v.getMakeup().getMakeUpLessonApprovalOpinion().getContent())) {
                        InfoRow eliminate_reason_row = new InfoRow();
                        eliminate_reason_row.setLabel("备注：");
                        eliminate_reason_row.setValue(v.getMakeup().getMakeUpLessonApprovalOpinion().getContent());
                        infoRows.add(eliminate_reason_row);
                    }
                } else if (v.getMakeup().getApplyStatus().equals("reject")) {
                    InfoRow eliminate_row = new InfoRow();
                    eliminate_row.setLabel("补课申请：");
                    eliminate_row.setValue("拒绝");
                    eliminate_row.setValueColor(CoreUtils.parseColor("#E50212"));
                    infoRows.add(eliminate_row);

                    // A rejection adds the reason row whenever an opinion object exists, even if
                    // its content is blank.
                    if (v.getMakeup().getMakeUpLessonApprovalOpinion() != null) {
                        InfoRow eliminate_reason_row = new InfoRow();
                        eliminate_reason_row.setLabel("拒绝原因：");
                        eliminate_reason_row.setValue(v.getMakeup().getMakeUpLessonApprovalOpinion().getContent());
                        infoRows.add(eliminate_reason_row);
                    }
                }
            } else {
                refreshBottomBtn(true, null, null, null);
            }
        } else {
            // With no makeup record, studentSide passes the lesson through so an absent lesson can
            // still get "申请补课".
            if(SoundConfig.studentSide) refreshBottomBtn(true, null, lesson, v);
            else refreshBottomBtn(true, null, null, null);
        }

        // 消课信息
        StudentOriginCourseVO vv = null;
        // Elimination rows appear only for an attended lesson or for one whose makeup application
        // passed. The blank check on the status runs before equals is called on it.
        if (lesson.isAttendance() || (v.getMakeup() != null && CoreUtils.isNotBlank(v.getMakeup().getApplyStatus()) && v.getMakeup().getApplyStatus().equals("pass"))) {
            if (v.getStudentOriginCourseVO() != null) {
                // The payload comes in two shapes. On the student side the field is the
                // StudentOriginCourseVO JSON itself. Otherwise it is a CommonResponse whose obj
                // holds that JSON. A blank obj leaves vv null, and no elimination rows are added.
                if (SoundConfig.studentSide) {
                    vv = JsonUtils.parseObject(v.getStudentOriginCourseVO(), StudentOriginCourseVO.class);
                } else {
                    CommonResponse cr = JsonUtils.parseObject(v.getStudentOriginCourseVO(), CommonResponse.class);
                    if (CoreUtils.isNotBlank(cr.getObj())) {
                        vv = JsonUtils.parseObject(cr.getObj(), StudentOriginCourseVO.class);
                    }
                }
                if (vv != null) {
                    InfoRow eliminate_row = new InfoRow();
                    eliminate_row.setLabel("消课状态：");
                    eliminate_row.setValue(vv.isEliminate() ? "已消课" : "未消课");
                    infoRows.add(eliminate_row);

                    if (vv.isEliminate()) {
                        InfoRow eliminate_time_row = new InfoRow();
                        eliminate_time_row.setLabel("消课时间：");
                        // The eliminate time is also in milliseconds and is converted to seconds
                        // the same way as the begin time.
                        eliminate_time_row.setValue(CoreUtils.formatDate("yyyy-MM-dd HH:mm", CoreUtils.toLong(vv.getEliminateTime()) / 1000));
                        infoRows.add(eliminate_time_row);
                    }
                }
            }
        }

        // Rows are rendered into the container with the item_field_attend layout. Afterwards each
        // row's tv_title view is collected, skipping children that have none, and the list is
        // handed to AppHelper.scheduleLayout.
        AppHelper.setupFieldGrid(getActivity(), container, infoRows, R.layout.item_field_attend, 15);

        List<View> labels = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i).findViewById(R.id.tv_title);
            if (view != null)
                labels.add(view);
        }
        AppHelper.scheduleLayout(labels);
    }

    @Override
    protected void onCreate2(View rootView, @Nullable Bundle savedInstanceState) {
        setCanceledOnTouchOutside(true);
        setCancelOnKeyBackDown(true);

        tv_big_title = (TextView) id(R.id.tv_big_title);
        ActivityUtils.setOnClick(findViewById(R.id.iv_close), new CloseDialogClickListener(this));
        findViewById(R.id.iv_back).setVisibility(View.GONE);
        ActivityUtils.setOnClick(findViewById(R.id.iv_back), new BackToGridClickListener(this));
        String json = getArguments().getString("lessons");
        List<LessonTableModel> lessons = JsonUtils.parseList(json, LessonTableModel.class);
        refreshLessonTable(lessons);
        // A missing defaultPosition reads as -1, so the dialog starts on the grid with 完成 as the
        // button.
        int defaultPosition = getArguments().getInt("defaultPosition", -1);
        if(defaultPosition >= 0){
            enableBackButton = false;
            onTableItemClick(lessons.get(defaultPosition));
        } else {
            refreshBottomBtn(false, null, null, null);
        }
    }

    /**
     * Shows the detail panel with the loading section and hides the grid. Each click cancels the
     * previous request and tags the new one with the current time in milliseconds. On the student side
     * the detail comes from PingusApi. Otherwise it comes from TeacherApi with the studentNo
     * argument.
     */
    public void onTableItemClick(LessonTableModel lesson) {
        tv_big_title.setText("考勤详情");
        View body_info = id(R.id.body_info);
        View section_loading = id(R.id.section_loading);
        LinearLayout container_fields = (LinearLayout) id(R.id.container_fields);

        body_info.setVisibility(View.VISIBLE);
        section_loading.setVisibility(View.VISIBLE);
        container_fields.setVisibility(View.GONE);
        id(R.id.timeTableGrid).setVisibility(View.GONE);
        // The back arrow shows only while enableBackButton is still true, that is, when the dialog
        // was opened on the grid.
        findViewById(R.id.iv_back).setVisibility(enableBackButton ? View.VISIBLE : View.GONE);

        // Cancelling the previous tag before a new one is issued means each tap replaces the
        // request from the tap before it.
        if (CoreUtils.isNotBlank(currentRequestTag)) {
            PingusApi.cancelRequest(currentRequestTag);
        }
        currentRequestTag = System.currentTimeMillis() + "";
        // The student side calls PingusApi with the course code and LessonDetailCallback. The
        // teacher side adds the studentNo argument and uses MakeupDetailCallback. Both callbacks
        // receive the loading section, the field container and the lesson.
        if(SoundConfig.studentSide) PingusApi.getLessonSchedule(currentRequestTag, lesson.getCourseVO().getCourseCode(), new LessonDetailCallback(this, section_loading, container_fields, lesson));
        else {
            String studentNo = CoreUtils.getBundleString(getArguments(), "studentNo");
            TeacherApi.getCourseSchedule(currentRequestTag, lesson.getCourseVO().getCourseCode(), studentNo, new MakeupDetailCallback(this, section_loading, container_fields, lesson));
        }
    }

    /**
     * Rebuilds the grid on each call: a four-column grid layout, a LessonTableAdapter with
     * TableItemClickListener for cell taps and LessonTableListProvider bound to this grid, then
     * the given lessons as data.
     */
    public void refreshLessonTable(List<LessonTableModel> lessons) {
        RecyclerView timeTableGrid = (RecyclerView) id(R.id.timeTableGrid);
        ListBuilder builder = ListBuilder.create(getActivity(), timeTableGrid);
        builder.setLayoutManager(ListBuilder.gridLayoutManager(getActivity(), 4));
        builder.setCells(new LessonTableAdapter(getActivity(), new TableItemClickListener(this), new LessonTableListProvider(this, timeTableGrid)));
        builder.setData(lessons);
    }
}

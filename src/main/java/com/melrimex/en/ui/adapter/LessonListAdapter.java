/*
 * Binds one lesson row for either of two lesson models into the item_lesson2 layout. Each row gets
 * an order label counted down from totalCount, the title, the date and weekday, and a status line
 * built from HTML font markup through ViewUtils.buildSpannable. For LessonModel2 the status
 * depends on the mode string given at construction: "课堂表现" shows upload counts, "布置作业" shows
 * publish counts, and other modes show homework submission state. For LessonModel3 the status
 * shows attendance counts. setTotalCount must be called before binding so the order labels count
 * down from the right number.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.LessonModel2;
import com.melrimex.en.model.LessonModel3;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;

public class LessonListAdapter extends CellItem {

    private int totalCount = 0;
    /**
     * Compared with equals during binding, so it must not be null.
     */
    private String mode;
    public void setTotalCount(int count) {
        totalCount = count;
    }

    public LessonListAdapter(Activity context, OnItemClickListener builder, String mode) {
        super(context, builder);
        this.mode = mode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lesson2;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return (item instanceof LessonModel2 || item instanceof LessonModel3);
    }

    @Override
    public void onBindView(Object data, int position, AdapterItemView vh) {
        TextView tv_order = (TextView) vh.findView(R.id.tv_order);
        TextView tv_title = (TextView) vh.findView(R.id.tv_title);
        TextView tv_time = (TextView) vh.findView(R.id.tv_time);
        TextView tv_status = (TextView) vh.findView(R.id.tv_status);

        // Rows count down from totalCount, with a leading zero below 10: with totalCount 12,
        // position 0 shows 12 and position 3 shows 09.
        String pre = totalCount - position < 10 ? "0" : "";
        tv_order.setText(pre + (totalCount - position) + "课次");
        // Made visible before any branch, so it stays visible even when binding returns early.
        tv_status.setVisibility(View.VISIBLE);

        Spannable span = null;
        if (data instanceof LessonModel2) {
            LessonModel2 model = (LessonModel2) data;
            tv_title.setText(model.getCourseContent());
            tv_time.setText(CoreUtils.formatDate("yyyy年MM月dd日 HH:mm", model.getBeginTime() / 1000) + "  " + model.getDayOfWeekStr());
            // In "作业检查" mode the time line just set is replaced by one with an assign-time prefix.
            if(mode.equals("作业检查")){
                tv_time.setText("布置时间："+ CoreUtils.formatDate("yyyy年MM月dd日 HH:mm", model.getBeginTime() / 1000) + "  " + model.getDayOfWeekStr());
            }

            if(mode.equals("课堂表现")){
                // The counts show only when a performance count exists and its must-student count
                // is nonzero. The three slots take the should, must and no counts, in that order.
                String str = model.getPerformanceCount() != null && model.getPerformanceCount().getMustStudentCount() != 0? (
                        String.format("应上传 <font color='#FACC35' size='13'>%s</font> 人，已上传 <font color='#FACC35' size='13'>%s</font> 人，未上传 <font color='#FACC35' size='13'>%s</font> 人",
                                model.getPerformanceCount().getShouldStudentCount(), model.getPerformanceCount().getMustStudentCount(), model.getPerformanceCount().getNoStudentCount())
                ): "<font color='#E50212' size='13'>暂未上传</font>";
                span = ViewUtils.buildSpannable(str);
            }else if(mode.equals("布置作业")){
                // With no assignment count, the label depends on the homework number: a blank
                // number gives "暂无作业", otherwise "未发布作业".
                if(model.getStudentHomeworkCount() == null || model.getStudentHomeworkCount().getAssigningStudentNum() == 0){
                    if(CoreUtils.isBlank(model.getHomeworkNo())){
                        String str = "<font color='#E50212' size='13'>暂无作业</font>";
                        span = ViewUtils.buildSpannable(str);
                    }else{
                        span = ViewUtils.buildSpannable("<font color='#E50212' size='13'>未发布作业</font>");
                    }
                }else{
                    // The unpublished count is total minus assigning, floored at 0: 30 total and
                    // 25 assigning gives 5, while 20 and 25 gives 0.
                    int shouldSend = model.getStudentHomeworkCount().getTotalStudentNum() - model.getStudentHomeworkCount().getAssigningStudentNum();
                    if(shouldSend<0){shouldSend=0;}
                    String str = String.format("应发布 <font color='#FACC35' size='13'>%s</font> 人，已发布 <font color='#FACC35' size='13'>%s</font> 人，未发布 <font color='#FACC35' size='13'>%s</font> 人",
                            model.getStudentHomeworkCount().getTotalStudentNum(),
                            model.getStudentHomeworkCount().getAssigningStudentNum(),
                            shouldSend);
                    span = ViewUtils.buildSpannable(str);
                }
            }else{
                // Outside "作业检查" mode, a lesson with assigned homework returns here, before the
                // status text is set.
                if(!mode.equals("作业检查") && model.getStudentHomeworkCount() != null && model.getStudentHomeworkCount().getAssigningStudentNum() != 0){
                    return;
                }
                if(model.getStudentHomeworkCount() == null ||model.getStudentHomeworkCount().getAssigningStudentNum() ==0){
                    String str = "<font color='#E50212' size='13'>未发布作业</font>";
                    span = ViewUtils.buildSpannable(str);
                }else{
                    // The submitted figure adds submitted and commented students, and the
                    // unsubmitted figure adds not-submitted and rejected students: 18 + 4 = 22 and
                    // 6 + 2 = 8.
                    String str = String.format("应提交 <font color='#FACC35' size='13'>%s</font> 人，已提交 <font color='#FACC35' size='13'>%s</font> 人，未提交 <font color='#FACC35' size='13'>%s</font> 人",
                            model.getStudentHomeworkCount().getAssigningStudentNum(),
                            model.getStudentHomeworkCount().getSubmittedStudentNum() + model.getStudentHomeworkCount().getCommentsStudentNum(),
                            model.getStudentHomeworkCount().getNotSubmitStudentNum() + model.getStudentHomeworkCount().getRejectedStudentNum());
                    span = ViewUtils.buildSpannable(str);
                }
            }
        }else if(data instanceof LessonModel3){
            LessonModel3 model = (LessonModel3) data;
            tv_title.setText(model.getCourseExtInfo().getCourseContent());
            tv_time.setText(CoreUtils.formatDate("yyyy年MM月dd日 HH:mm", model.getCourseExtInfo().getBeginTime() / 1000) + "  " + model.getCourseExtInfo().getDayOfWeekStr());
            // Either status string replaces the time with a blue "正在上课" label.
            if("in_progress".equals(model.getCourseExtInfo().getAttendClassStatus()) || "in_class".equals(model.getCourseExtInfo().getAttendClassStatus())){
                tv_time.setText(ViewUtils.buildSpannable("<font color='#009FD9' size='13'>正在上课</font>"));
            }
            // Attendance counts show when an attendance count exists with a nonzero lesson total
            // or absent count. The expected figure comes from the origin course count total.
            String str = model.getStudentAttendanceCount() != null && (model.getStudentAttendanceCount().getCourseLessonTotalNum() != 0 || model.getStudentAttendanceCount().getAbsentNum() != 0) ? (
                    String.format("应出席 <font color='#FACC35' size='13'>%s</font> 人，出席 <font color='#FACC35' size='13'>%s</font> 人，缺席 <font color='#FACC35' size='13'>%s</font> 人",
                            model.getStudentOriginCourseCount().getTotal(), model.getStudentAttendanceCount().getAttendedCourseLessonNum(), model.getStudentAttendanceCount().getAbsentNum())
            ): "<font color='#E50212' size='13'>暂未考勤</font>";
            span = ViewUtils.buildSpannable(str);

        }else{
            // Only the two lesson models pass isForViewType; any other item leaves the status view
            // untouched.
            return;
        }
        // Every path that reaches this line has set span.
        tv_status.setText(span);
    }
}

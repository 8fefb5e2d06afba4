/*
 * Binds lesson rows from either LessonModel2 or LessonModel3 into one shared layout, numbering
 * rows downward from totalCount. For LessonModel2, the status line depends on the forWhat string
 * given at construction. "课堂表现" shows performance upload counts, "布置作业" shows publishing counts,
 * and "作业检查" shows submission counts and prefixes the time with "布置时间". LessonModel3 rows show
 * attendance counts. An in-progress class replaces the date with a highlighted label.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.LessonModel2;
import com.melrimex.en.model.LessonModel3;

import org.torbevo.Kit;
import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class Lesson2Template extends AyoItemTemplate {
    /**
     * Start of the countdown. With 12, position 0 shows "12课次" and position 11 shows "01課次"; it
     * stays 0 until setTotalCount is called.
     */
    private int totalCount = 0;
    private String forWhat;

    public Lesson2Template(Activity activity, OnItemClickCallback callback, String forWhat) {
        super(activity, callback);
        this.forWhat = forWhat;
    }

    public void setTotalCount(int totalCount){
        this.totalCount = totalCount;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof LessonModel2 || item instanceof LessonModel3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lesson2;
    }

    @Override
    public void onBindViewHolder(Object item, int position, AyoViewHolder holder) {
        TextView tv_order = holder.id(R.id.tv_order);
        TextView tv_title = holder.id(R.id.tv_title);
        TextView tv_time = holder.id(R.id.tv_time);
        TextView tv_status = holder.id(R.id.tv_status);


        // lessons are numbered in reverse order
        int sort = totalCount - position;
        // Single-digit numbers get a leading zero, so 7 becomes "07课次" while 12 stays "12课次".
        tv_order.setText((sort < 10 ? "0" : "")+sort + "课次");
        tv_status.setVisibility(View.VISIBLE);



        if(item instanceof LessonModel2){
            LessonModel2 t = (LessonModel2) item;
            tv_title.setText(t.getCourseContent());
            tv_time.setText(Lang.toDate("yyyy年MM月dd日 HH:mm", t.getBeginTime()/1000L)+"  "+t.getDayOfWeekStr());

            // In "作业检查" mode, the date set just above is replaced by the same date and weekday
            // with a "布置时间：" prefix.
            if (forWhat.equals("作业检查")){
                tv_time.setText("布置时间："+Lang.toDate("yyyy年MM月dd日 HH:mm", t.getBeginTime()/1000L)+"  "+t.getDayOfWeekStr());
            }


            if(forWhat.equals("课堂表现")){
                // Missing performance counts, or a zero must-count, give the red "暂未上传" label.
                // Otherwise the should, must and no counts fill the expected, uploaded and
                // not-uploaded slots in that order.
                if(t.getPerformanceCount() ==null || t.getPerformanceCount().getMustStudentCount()==0){
                    tv_status.setText(Kit.parseToSpannable("<font color='#E50212' size='13'>暂未上传</font>"));
                }else{
                    tv_status.setText(Kit.parseToSpannable(String.format("应上传 <font color='#FACC35' size='13'>%s</font> 人，已上传 <font color='#FACC35' size='13'>%s</font> 人，未上传 <font color='#FACC35' size='13'>%s</font> 人", t.getPerformanceCount().getShouldStudentCount(), t.getPerformanceCount().getMustStudentCount(), t.getPerformanceCount().getNoStudentCount())));
                }
            }else if (forWhat.equals("布置作业")){
                // With no assigning students, the label depends on whether a homework number
                // exists. Otherwise "unpublished" is the total minus the assigning count; for
                // example, total 30 and assigning 25 show 30, 25 and 5.
                if(t.getStudentHomeworkCount() ==null || t.getStudentHomeworkCount().getAssigningStudentNum()==0){

                    if(Lang.isEmpty(t.getHomeworkNo())){
                        tv_status.setText(Kit.parseToSpannable("<font color='#E50212' size='13'>暂无作业</font>"));
                    }else{
                        tv_status.setText(Kit.parseToSpannable("<font color='#E50212' size='13'>未发布作业</font>"));
                    }
                }else{
                    tv_status.setText(Kit.parseToSpannable(String.format("应发布 <font color='#FACC35' size='13'>%s</font> 人，已发布 <font color='#FACC35' size='13'>%s</font> 人，未发布 <font color='#FACC35' size='13'>%s</font> 人", t.getStudentHomeworkCount().getTotalStudentNum(), t.getStudentHomeworkCount().getAssigningStudentNum(), t.getStudentHomeworkCount().getTotalStudentNum()-t.getStudentHomeworkCount().getAssigningStudentNum())));

                }
            }else if (forWhat.equals("作业检查") || t.getStudentHomeworkCount() == null || t.getStudentHomeworkCount().getAssigningStudentNum()==0){
                // This branch runs for "作业检查", and for any other mode whose homework counts are
                // missing or zero. In that second case this check is true, so it always shows
                // "未发布作业".
                if(t.getStudentHomeworkCount() ==null || t.getStudentHomeworkCount().getAssigningStudentNum()==0){
                    tv_status.setText(Kit.parseToSpannable("<font color='#E50212' size='13'>未发布作业</font>"));
                }else{
                    // Expected is the assigning count. Submitted adds submitted and commented
                    // students, and unsubmitted adds not-submitted and rejected. For example, 10,
                    // 5, 3 and 2 show 15 submitted and 5 unsubmitted.
                    tv_status.setText(Kit.parseToSpannable(String.format("应提交 <font color='#FACC35' size='13'>%s</font> 人，已提交 <font color='#FACC35' size='13'>%s</font> 人，未提交 <font color='#FACC35' size='13'>%s</font> 人"
                            , t.getStudentHomeworkCount().getAssigningStudentNum()
                            , t.getStudentHomeworkCount().getSubmittedStudentNum()+t.getStudentHomeworkCount().getCommentsStudentNum()
                            , t.getStudentHomeworkCount().getNotSubmitStudentNum() + t.getStudentHomeworkCount().getRejectedStudentNum())));
                }
            }
        }else if(item instanceof LessonModel3){
            LessonModel3 t = (LessonModel3) item;
            tv_title.setText(t.getCourseExtInfo().getCourseContent());
            tv_time.setText(Lang.toDate("yyyy年MM月dd日 HH:mm", t.getCourseExtInfo().getBeginTime()/1000L)+"  "+ t.getCourseExtInfo().getDayOfWeekStr());
            // An "in_progress" class replaces the whole time text, including the weekday, with the
            // "正在上课" label.
            if ("in_progress".equals(t.getCourseExtInfo().getAttendClassStatus())){
                tv_time.setText(Kit.parseToSpannable("<font color='#009FD9' size='13'>正在上课</font>"));
            }
            // Attendance shows "暂未考勤" when the counts are missing, or when both the lesson total
            // and the absent count are zero. Otherwise the expected figure comes from the origin
            // course count total, while attended and absent come from the attendance counts.
            if(t.getStudentAttendanceCount()==null || (t.getStudentAttendanceCount().getCourseLessonTotalNum() ==0 && t.getStudentAttendanceCount().getAbsentNum()==0)){
                tv_status.setText(Kit.parseToSpannable("<font color='#E50212' size='13'>暂未考勤</font>"));
            }else{
                tv_status.setText(Kit.parseToSpannable(String.format("应出席 <font color='#FACC35' size='13'>%s</font> 人，出席 <font color='#FACC35' size='13'>%s</font> 人，缺席 <font color='#FACC35' size='13'>%s</font> 人"
                , t.getStudentOriginCourseCount().getTotal()
                , t.getStudentAttendanceCount().getAttendedCourseLessonNum()
                , t.getStudentAttendanceCount().getAbsentNum())));
            }
        }
    }
}

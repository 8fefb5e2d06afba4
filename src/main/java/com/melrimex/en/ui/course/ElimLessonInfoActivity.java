/*
 * Bottom-sheet dialog showing the record of one eliminated lesson. newDialog stores the contract
 * number and lesson code as arguments. onCreate2 wires the close controls, shows the loading
 * section and requests the record through Api.selectOriginCourse with a callback that holds this
 * dialog and both sections. setInfo fills the info body, and its layout depends on whether
 * elimination info is present.
 */
package com.melrimex.en.ui.course;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.Api;
import com.melrimex.teacher.R;
import com.melrimex.en.ui.photo.BaseFragmentDialog;
import com.app.core.ActivityUtils;
import com.app.core.model.StudentOriginCourseVO;

import javax.annotation.Nullable;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;

public class ElimLessonInfoActivity extends BaseFragmentDialog {

    /**
     * Arguments go into a Bundle rather than fields so they survive the fragment being recreated;
     * onCreate2 reads them back under the same two keys.
     */
    public static ElimLessonInfoActivity newDialog(String contractNo, String originCourseLessonCode) {
        ElimLessonInfoActivity dialog = new ElimLessonInfoActivity();
        Bundle bundle = new Bundle();
        bundle.putString("contractNo", contractNo);
        bundle.putString("originCourseLessonCode", originCourseLessonCode);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * With elimination info, all three rows are filled; the type reads automatic only when
     * operationType equals "auto", and any other value, including null, reads manual. Without it,
     * the status and reason rows are hidden and the time row is labelled as class time.
     */
    final void setInfo(StudentOriginCourseVO data) {
        View idInfoBody = id(R.id.body_info);
        TextView tv_status = idInfoBody.findViewById(R.id.tv_status);
        TextView tv_origin = idInfoBody.findViewById(R.id.tv_reason);
        TextView tv_time = idInfoBody.findViewById(R.id.tv_time);

        String time = "";
        if(data.getEliminateInfo() != null) {
            tv_status.setText(ViewUtils.buildSpannable("消课类型：<font color='#e50212' size='15'>" +
                    ("auto".equals(data.getOperationType()) ? "自动" : "手动") +
                    "</font>"));
            tv_origin.setText("消课原因：" + data.getEliminateInfo().getDesc());
            // The parsed time is divided by 1000 before formatting, then a space and the weekday
            // string are appended; for example, 5000 is passed to formatDate as 5.
            time = CoreUtils.formatDate("yyyy年MM月dd日 HH:mm", CoreUtils.toLong(data.getEliminateTime())/1000) + " "+data.getDayOfWeekStr();
            tv_time.setText("消课时间："+time);
        }else{
            tv_status.setVisibility(View.GONE);
            tv_origin.setVisibility(View.GONE);
            time = CoreUtils.formatDate("yyyy年MM月dd日 HH:mm", CoreUtils.toLong("0")/1000) + " "+data.getDayOfWeekStr();
            tv_time.setText("上课时间："+time);
        }

        TextView tv_content = idInfoBody.findViewById(R.id.tv_course_content);
        TextView tv_class = idInfoBody.findViewById(R.id.tv_class_name);
        tv_content.setText("课次详情："+data.getOriginCourseLessonName());
        tv_class.setText("上课班级："+data.getClassName());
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
        return R.layout.ac_elim_lesson_intro;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        // Both tapping outside the sheet and pressing back cancel the dialog.
        setCanceledOnTouchOutside(true);
        setCancelOnKeyBackDown(true);

        ActivityUtils.setOnClick(findViewById(R.id.iv_close), new ElimLessonInfoCloseListener(this));
        ActivityUtils.setOnClick(findViewById(R.id.tv_btn), new ElimLessonInfoCancelListener(this));

        View body_loading = id(R.id.section_loading);
        View body_info = id(R.id.section_info);
        // The loading section stays visible and the info section hidden until the load callback,
        // which holds both views, switches them.
        body_loading.setVisibility(View.VISIBLE);
        body_info.setVisibility(View.GONE);
        // getArguments() must be non-null here, which holds whenever the dialog is created through
        // newDialog.
        Api.selectOriginCourse(getArguments().getString("contractNo"), getArguments().getString("originCourseLessonCode"), new ElimLessonInfoLoadCallback(this, body_loading, body_info));
    }
}

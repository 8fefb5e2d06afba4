/*
 * Opens the teacher's work preview for a tapped student in the homework-check list. A student
 * whose status is not_started is stopped with a toast instead.
 */
package com.melrimex.en.ui.student;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.ui.exam.WorkPreviewTeacherActivity;
import com.app.core.model.StudentModel;
import com.app.core.prompt.ToastUtils;

import org.torbevo.list.adapter.ItemClickListener;

class WorkPreviewItemClickListener implements ItemClickListener {
    final StudentSelectListForHomeworkCheckFragment fragment;

    WorkPreviewItemClickListener(StudentSelectListForHomeworkCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Object object) {
        StudentModel s = (StudentModel) object;
        if("not_started".equals(s.getStatus())){
            ToastUtils.showMessage("未提交作业，暂不能查看详情~");
            return;
        }
        // The last argument is true only when getComments is non-null. The status string is passed
        // on exactly as read.
        fragment.startActivity(WorkPreviewTeacherActivity.getStartIntent(fragment.getActivity(), s.getClassNo(), s.getStudentNo(), s.getHomeworkNo(), s.getStatus(), s.getComments() != null));
    }
}

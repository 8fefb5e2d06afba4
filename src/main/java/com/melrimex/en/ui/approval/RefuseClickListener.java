/*
 * Opens TcApprovalEditActivity with the flag false, using the class, student and course numbers of
 * the model captured when the detail footer buttons were set up.
 */
package com.melrimex.en.ui.approval;

import android.view.View;

import com.melrimex.en.model.ApprovalModel;
import com.melrimex.en.ui.feedback.TcApprovalEditActivity;
import com.app.core.UICallback;

class RefuseClickListener extends UICallback {
    final ApprovalDetailActivity activity;
    final ApprovalModel model;

    RefuseClickListener(ApprovalDetailActivity activity, ApprovalModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View widget) {
        String classNo = model.getClassVO().getClassNo();
        String studentNo = model.getStudentVO().getStudentNo();
        String courseCode = model.getCourseVO().getCourseCode();
        activity.startActivity(TcApprovalEditActivity.getStartIntent(activity.getActivity(), classNo,studentNo,courseCode, false));
    }
}

/*
 * Opens TcApprovalEditActivity for the record on the detail screen, passing its class, student and
 * course numbers with the flag true; RefuseClickListener does the same with false.
 */
package com.melrimex.en.ui.approval;

import android.view.View;

import com.melrimex.en.model.ApprovalModel;
import com.melrimex.en.ui.feedback.TcApprovalEditActivity;
import com.app.core.UICallback;

class ApproveClickListener extends UICallback {
    final ApprovalDetailActivity activity;
    final ApprovalModel model;

    ApproveClickListener(ApprovalDetailActivity activity, ApprovalModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View widget) {
        // The model was captured when the footer was set up, so these keys belong to the record
        // that was shown then.
        String classNo = model.getClassVO().getClassNo();
        String studentNo = model.getStudentVO().getStudentNo();
        String courseCode = model.getCourseVO().getCourseCode();
        activity.startActivity(TcApprovalEditActivity.getStartIntent(activity.getActivity(), classNo, studentNo, courseCode, true));
    }
}

/*
 * Starts WorkSubmitActivity for the homework and class numbers captured when the listener was
 * created, launched from WorkPreviewStudent2Activity.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

import com.app.core.UICallback;

class WorkSubmitClickListener extends UICallback {

    final WorkPreviewStudent2Activity activity;
    final String homeworkNo;
    final String classNo;

    WorkSubmitClickListener(WorkPreviewStudent2Activity activity, String homeworkNo, String classNo) {
        this.activity = activity;
        this.homeworkNo = homeworkNo;
        this.classNo = classNo;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(WorkSubmitActivity.getStartIntent(activity.getActivity(), homeworkNo, classNo));
    }
}

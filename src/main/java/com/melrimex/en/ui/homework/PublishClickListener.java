/*
 * Publish button handler: it shows a progress dialog, then sends the assign request for the course
 * and number it was built with. PublishCallback later dismisses the dialog and applies the
 * outcome.
 */
package com.melrimex.en.ui.homework;

import android.view.View;

import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.model.HomeWorkModel;
import com.app.core.UICallback;
import com.app.core.prompt.DialogManager;

class PublishClickListener extends UICallback {
    final SubjectListActivity activity;
    final String courseCode;
    final String homeworkNo;
    final HomeWorkModel model;

    PublishClickListener(SubjectListActivity activity, String courseCode, String homeworkNo, HomeWorkModel model) {
        this.activity = activity;
        this.courseCode = courseCode;
        this.homeworkNo = homeworkNo;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        DialogManager.showProgressDialog(activity.getActivity());
        // The callback holds this listener so it can reach the same activity and model once the
        // response arrives.
        TeacherApi.assignHomework(courseCode, homeworkNo, new PublishCallback(this));
    }
}

/*
 * Recall button handler: it shows a progress dialog, then sends the recall request for the course
 * and number it was built with. RecycleCallback dismisses the dialog and rebinds the buttons.
 */
package com.melrimex.en.ui.homework;

import android.view.View;

import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.model.HomeWorkModel;
import com.app.core.UICallback;
import com.app.core.prompt.DialogManager;

class RecycleClickListener extends UICallback {
    final SubjectListActivity activity;
    final String courseCode;
    final String homeworkNo;
    final HomeWorkModel model;

    RecycleClickListener(SubjectListActivity activity, String courseCode, String homeworkNo, HomeWorkModel model) {
        this.activity = activity;
        this.courseCode = courseCode;
        this.homeworkNo = homeworkNo;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        DialogManager.showProgressDialog(activity.getActivity());
        TeacherApi.recallHomework(courseCode, homeworkNo, new RecycleCallback(this));
    }
}

/*
 * Opens SubjectPagerActivity for the homework, class and course numbers given at construction.
 * These values are used unchanged at click time, whatever the activity shows by then.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

import com.app.core.UICallback;

class TeacherSubjectPagerClickListener extends UICallback {
    final WorkPreviewTeacherActivity activity;
    final String homeworkNo;
    final String classNo;
    final String courseCode;

    TeacherSubjectPagerClickListener(WorkPreviewTeacherActivity activity, String homeworkNo, String classNo, String courseCode) {
        this.activity = activity;
        this.homeworkNo = homeworkNo;
        this.classNo = classNo;
        this.courseCode = courseCode;
    }

    @Override
    public void onClick(View v) {
        activity.getActivity().startActivity(SubjectPagerActivity.getStartIntent(activity.getActivity(), homeworkNo, classNo, courseCode));
    }
}

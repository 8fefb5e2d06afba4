/*
 * Opens HomeworkSnsListActivity for the homework, class and course captured at construction,
 * launched from WorkPreviewTeacherActivity.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

import com.melrimex.en.ui.sns.HomeworkSnsListActivity;
import com.app.core.UICallback;

class TeacherSnsListClickListener extends UICallback {
    final WorkPreviewTeacherActivity activity;
    final String homeworkNo;
    final String classNo;
    final String courseCode;

    TeacherSnsListClickListener(WorkPreviewTeacherActivity activity, String homeworkNo, String classNo, String courseCode) {
        this.activity = activity;
        this.homeworkNo = homeworkNo;
        this.classNo = classNo;
        this.courseCode = courseCode;
    }

    @Override
    public void onClick(View v) {
        // The last argument is true unless the activity's homeworkStatus is exactly "rejected".
        // homeworkStatus must be non-null when the click happens.
        activity.startActivity(HomeworkSnsListActivity.getStartIntent(activity.getActivity(), homeworkNo, classNo, courseCode, !activity.homeworkStatus.equals("rejected")));
    }
}

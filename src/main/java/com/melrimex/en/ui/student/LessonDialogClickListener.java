/*
 * On click, opens the lesson table dialog for the stored class number and lesson list over the
 * detail screen's host activity, passing -1 as the index.
 */
package com.melrimex.en.ui.student;

import android.view.View;

import com.melrimex.en.ui.course.LessonTableActivity;
import com.app.core.UICallback;

import java.util.List;

class LessonDialogClickListener extends UICallback {
    final StudentDetailActivity activity;
    final String classNo;
    final List lessons;

    LessonDialogClickListener(StudentDetailActivity activity, String classNo, List lessons) {
        this.activity = activity;
        this.classNo = classNo;
        this.lessons = lessons;
    }

    @Override
    public void onClick(View v) {
        LessonTableActivity.newDialog(classNo, lessons, -1).showDialog(activity.getActivity());
    }
}

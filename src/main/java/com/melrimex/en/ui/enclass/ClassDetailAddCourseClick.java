/*
 * Click handler that opens the LessonTable2Activity dialog for the given course list and title,
 * passing -1 as the position and showing it on the detail activity's getActivity2 host.
 */
package com.melrimex.en.ui.enclass;

import android.view.View;

import com.melrimex.en.ui.course.LessonTable2Activity;
import com.app.core.UICallback;

import java.util.List;

class ClassDetailAddCourseClick extends UICallback {
    final ClassDetailActivity activity;
    final List courses;
    final String title;

    ClassDetailAddCourseClick(ClassDetailActivity activity, List courses, String title) {
        this.activity = activity;
        this.courses = courses;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        // Where ClassDetailCourseItemClick passes the tapped row index, this button passes -1.
        LessonTable2Activity.newDialog(courses, title, -1).showDialog(activity.getActivity2());
    }
}

/*
 * Click handler that opens the LessonTableActivity dialog with an empty title, the course list and
 * -1, on the detail activity's getActivity host.
 */
package com.melrimex.en.ui.enclass;

import android.view.View;

import com.melrimex.en.ui.course.LessonTableActivity;
import com.app.core.UICallback;

import java.util.List;

class ClassDetailLessonTableAddClick extends UICallback {
    final ClassDetailActivity activity;
    final List courses;

    ClassDetailLessonTableAddClick(ClassDetailActivity activity, List courses) {
        this.activity = activity;
        this.courses = courses;
    }

    @Override
    public void onClick(View v) {
        // Same call as ClassDetailLessonTableClick except that the position is -1 instead of a
        // tapped row.
        LessonTableActivity.newDialog("", courses, -1).showDialog(activity.getActivity());
    }
}

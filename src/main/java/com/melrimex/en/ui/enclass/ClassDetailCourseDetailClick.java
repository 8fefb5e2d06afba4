/*
 * Click handler bound to one course position that opens the lesson list pop-up with that course's
 * content, the full course list and the position, on the detail activity's getActivity host.
 */
package com.melrimex.en.ui.enclass;

import android.view.View;

import com.melrimex.en.model.CourseModel;
import com.melrimex.en.ui.course.LessonListPopActivity;
import com.app.core.UICallback;

import java.util.List;

class ClassDetailCourseDetailClick extends UICallback {
    final ClassDetailActivity activity;
    final List courses;
    final int position;

    ClassDetailCourseDetailClick(ClassDetailActivity activity, List courses, int position) {
        this.activity = activity;
        this.courses = courses;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position is fixed at construction, so the list must still hold that index when the click
        // happens or get throws IndexOutOfBoundsException; elements must be CourseModel for the
        // cast.
        LessonListPopActivity.newDialog(((CourseModel) courses.get(position)).getContent(), courses, position).showDialog(activity.getActivity());
    }
}

/*
 * Keeps the detail activity's current course index in step with a radio group and redraws the
 * course section from that index.
 */
package com.melrimex.en.ui.enclass;

import android.widget.RadioGroup;

import java.util.List;

class ClassDetailCourseCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ClassDetailActivity activity;
    final List courses;

    ClassDetailCourseCheckListener(ClassDetailActivity activity, List courses) {
        this.activity = activity;
        this.courses = courses;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button's view id, not a list position, is what gets stored and passed to
        // refreshCourse; it is -1 when the group has no checked button.
        activity.currentCourseIndex = group.getCheckedRadioButtonId();
        activity.refreshCourse(courses, activity.currentCourseIndex);
    }
}

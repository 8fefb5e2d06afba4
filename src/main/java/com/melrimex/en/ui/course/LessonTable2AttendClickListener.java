/*
 * Click handler that opens TcAttendLookupActivity for the course at the activity's
 * currentPosition, passing its class number, lesson code and course code plus the className
 * argument.
 */
package com.melrimex.en.ui.course;

import static org.torbevo.core.CoreUtils.getBundleString;

import android.view.View;

import com.melrimex.en.model.CourseVOModel;
import com.melrimex.en.ui.coursetc.TcAttendLookupActivity;
import com.app.core.UICallback;

import java.util.List;

class LessonTable2AttendClickListener extends UICallback {
    final LessonTable2Activity activity;
    final List list;

    LessonTable2AttendClickListener(LessonTable2Activity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        // list entries must be CourseVOModel and currentPosition a valid index into list; the same
        // entry is read three times.
        activity.startActivity(TcAttendLookupActivity.getStartIntent(activity.getActivity(), ((CourseVOModel) list.get(activity.currentPosition)).getClassNo(), getBundleString(activity.getArguments(), "className"), ((CourseVOModel) list.get(activity.currentPosition)).getOriginCourseLessonCode(), ((CourseVOModel) list.get(activity.currentPosition)).getCourseCode()));
    }
}

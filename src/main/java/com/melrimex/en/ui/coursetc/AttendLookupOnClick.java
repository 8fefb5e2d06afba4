/*
 * Click handler that opens the attendance lookup screen for one course, passing the class number,
 * the class name from the nested tiny class model, the origin lesson code and the course code.
 */
package com.melrimex.en.ui.coursetc;

import android.view.View;

import com.melrimex.en.model.CourseVOModel;
import com.app.core.UICallback;

class AttendLookupOnClick extends UICallback {
    final TcLessonOptionActivity activity;
    final CourseVOModel item;

    AttendLookupOnClick(TcLessonOptionActivity activity, CourseVOModel item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(TcAttendLookupActivity.getStartIntent(activity.getActivity(), item.getClassNo(), item.getTinyClassVO().getClassName(), item.getOriginCourseLessonCode(), item.getCourseCode()));
    }
}

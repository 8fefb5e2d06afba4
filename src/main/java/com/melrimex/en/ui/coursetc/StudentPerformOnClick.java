/*
 * Click handler that opens the class performance student list for one course, passing its class
 * number, its class name from the nested tiny class model, and its course code. Unlike the
 * attendance handler, it sends no lesson code.
 */
package com.melrimex.en.ui.coursetc;

import android.view.View;

import com.melrimex.en.model.CourseVOModel;
import com.melrimex.en.ui.perform.StudentSelectListForClassPerformActivity;
import com.app.core.UICallback;

class StudentPerformOnClick extends UICallback{
    final TcLessonOptionActivity activity;
    final CourseVOModel item;

    StudentPerformOnClick(TcLessonOptionActivity activity, CourseVOModel item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(StudentSelectListForClassPerformActivity.getStartIntent(activity.getActivity(), item.getClassNo(), item.getTinyClassVO().getClassName(), item.getCourseCode()));
    }
}

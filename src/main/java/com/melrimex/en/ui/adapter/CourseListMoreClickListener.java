/*
 * Click handler for the view-all link of a course section. It opens TcLessonPageActivity with the
 * section adapter's statusType, which is read when the link is tapped, not when the listener is
 * built.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.melrimex.en.ui.coursetc.TcLessonPageActivity;
import com.app.core.UICallback;

class CourseListMoreClickListener extends UICallback {
    final CourseListSectionAdapter adapter;

    CourseListMoreClickListener(CourseListSectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Activity activity = adapter.getActivity();
        activity.startActivity(TcLessonPageActivity.getStartIntent(activity, adapter.statusType));
    }
}

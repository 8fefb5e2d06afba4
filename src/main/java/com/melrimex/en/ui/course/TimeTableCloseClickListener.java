/*
 * Click handler that closes the lesson-table activity's dialog by calling dismiss on every tap,
 * after looking up the timetable grid view through the activity.
 */
package com.melrimex.en.ui.course;

import android.view.View;

import com.melrimex.teacher.R;
import com.app.core.UICallback;

class TimeTableCloseClickListener extends UICallback {
    final LessonTableActivity activity;

    TimeTableCloseClickListener(LessonTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.id(R.id.timeTableGrid);
        activity.dismiss();
    }
}

/*
 * Click callback that calls dismiss on the owning LessonListPopActivity, ignoring which view was
 * clicked.
 */
package com.melrimex.en.ui.course;

import android.view.View;

import com.app.core.UICallback;

class LessonListPopDismissListener extends UICallback {
    final LessonListPopActivity activity;

    LessonListPopDismissListener(LessonListPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismiss();
    }
}

/*
 * Click callback that closes the owning LessonListPopActivity by calling its dismiss method,
 * whichever view was tapped.
 */
package com.melrimex.en.ui.course;

import android.view.View;

import com.app.core.UICallback;

class LessonListPopCancelListener extends UICallback {
    final LessonListPopActivity activity;

    LessonListPopCancelListener(LessonListPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismiss();
    }
}

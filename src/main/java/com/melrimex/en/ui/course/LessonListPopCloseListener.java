/*
 * Click callback that closes the owning LessonListPopActivity through its dismiss method, no
 * matter which view fired it.
 */
package com.melrimex.en.ui.course;

import android.view.View;

import com.app.core.UICallback;

class LessonListPopCloseListener extends UICallback {
    final LessonListPopActivity activity;

    LessonListPopCloseListener(LessonListPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismiss();
    }
}

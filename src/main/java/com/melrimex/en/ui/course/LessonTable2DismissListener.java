/*
 * Click callback that calls dismiss on the owning LessonTable2Activity, ignoring which view was
 * clicked.
 */
package com.melrimex.en.ui.course;

import android.view.View;

import com.app.core.UICallback;

class LessonTable2DismissListener extends UICallback {
    final LessonTable2Activity activity;

    LessonTable2DismissListener(LessonTable2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismiss();
    }
}

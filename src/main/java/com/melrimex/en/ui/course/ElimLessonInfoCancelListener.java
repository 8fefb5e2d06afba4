/*
 * Click handler for the cancel control of ElimLessonInfoActivity; any click dismisses that
 * activity.
 */
package com.melrimex.en.ui.course;

import android.view.View;

import com.app.core.UICallback;

class ElimLessonInfoCancelListener extends UICallback {
    final ElimLessonInfoActivity activity;

    ElimLessonInfoCancelListener(ElimLessonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismiss();
    }
}

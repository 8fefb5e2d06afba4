/*
 * Click handler for the close control of ElimLessonInfoActivity; a click dismisses the activity,
 * as cancel does.
 */
package com.melrimex.en.ui.course;

import android.view.View;

import com.app.core.UICallback;

class ElimLessonInfoCloseListener extends UICallback {
    final ElimLessonInfoActivity activity;

    ElimLessonInfoCloseListener(ElimLessonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismiss();
    }
}

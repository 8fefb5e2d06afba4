/*
 * Click handler that closes the lesson-table activity's dialog by calling its dismiss method
 * whenever the bound view is tapped.
 */
package com.melrimex.en.ui.course;

import android.view.View;

import com.app.core.UICallback;

class CloseDialogClickListener extends UICallback {
    final LessonTableActivity activity;

    CloseDialogClickListener(LessonTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismiss();
    }
}

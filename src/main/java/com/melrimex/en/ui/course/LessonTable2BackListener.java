/*
 * Click handler that sends the LessonTable2Activity back to its grid through backToGrid, whichever
 * view fired it.
 */
package com.melrimex.en.ui.course;

import android.view.View;

import com.app.core.UICallback;

class LessonTable2BackListener extends UICallback {
    final LessonTable2Activity activity;

    LessonTable2BackListener(LessonTable2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backToGrid();
    }
}

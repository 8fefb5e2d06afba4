/*
 * Click handler that returns the lesson-table activity to its grid view by calling backToGrid on
 * every tap.
 */
package com.melrimex.en.ui.course;

import android.view.View;

import com.app.core.UICallback;

class BackToGridClickListener extends UICallback {
    final LessonTableActivity activity;

    BackToGridClickListener(LessonTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backToGrid();
    }

}

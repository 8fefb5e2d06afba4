/*
 * Click handler that forwards each tap to the activity's applyMakeup. It passes the lesson-table
 * item and its detail, both captured at construction, so the clicked view needs no state of its
 * own.
 */
package com.melrimex.en.ui.course;

import android.view.View;

import com.melrimex.en.model.LessonTableDetailModel;
import com.melrimex.en.model.LessonTableModel;
import com.app.core.UICallback;

class ApplyMakeupClickListener extends UICallback {
    final LessonTableActivity activity;
    final LessonTableModel tableModel;
    final LessonTableDetailModel tableDetailModel;

    ApplyMakeupClickListener(LessonTableActivity activity, LessonTableModel tableModel, LessonTableDetailModel tableDetailModel) {
        this.activity = activity;
        this.tableModel = tableModel;
        this.tableDetailModel = tableDetailModel;
    }

    @Override
    public void onClick(View v) {
        activity.applyMakeup(tableModel, tableDetailModel);
    }
}

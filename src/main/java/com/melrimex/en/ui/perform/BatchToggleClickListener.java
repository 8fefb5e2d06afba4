/*
 * Title-bar click handler that flips the student list screen's batch mode. enableBatchMode
 * rebuilds the title bar on every call and attaches a fresh instance, so the button's label
 * matches the new mode.
 */
package com.melrimex.en.ui.perform;

import android.view.View;

import com.app.core.UICallback;

class BatchToggleClickListener extends UICallback {
    final StudentSelectListForClassPerformActivity activity;

    BatchToggleClickListener(StudentSelectListForClassPerformActivity studentSelectListForPerformanceActivity) {
        activity = studentSelectListForPerformanceActivity;
    }

    @Override
    public void onClick(View view) {
        activity.enableBatchMode(!activity.batchMode);
    }
}

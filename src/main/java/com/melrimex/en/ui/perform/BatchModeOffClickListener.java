/*
 * Click handler that turns batch mode off on the owning student-selection activity whenever its
 * view is tapped.
 */
package com.melrimex.en.ui.perform;

import android.view.View;

import com.app.core.UICallback;

class BatchModeOffClickListener extends UICallback {
    final StudentSelectListForClassPerformActivity activity;

    BatchModeOffClickListener(StudentSelectListForClassPerformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enableBatchMode(false);
    }
}

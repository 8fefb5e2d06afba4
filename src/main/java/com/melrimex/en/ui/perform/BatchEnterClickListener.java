/*
 * Click handler for the enter-batch button: a click always switches the student list screen into
 * batch mode, unlike BatchToggleClickListener, which flips the current mode.
 */
package com.melrimex.en.ui.perform;

import android.view.View;

import com.app.core.UICallback;

class BatchEnterClickListener extends UICallback {
    final StudentSelectListForClassPerformActivity activity;

    BatchEnterClickListener(StudentSelectListForClassPerformActivity studentSelectListForPerformanceActivity) {
        activity = studentSelectListForPerformanceActivity;
    }

    @Override
    public void onClick(View view) {
        activity.enableBatchMode(true);
    }
}

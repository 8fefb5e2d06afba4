/*
 * Click handler that turns batch mode off on the attendance lookup screen by passing false to
 * enterBatchMode.
 */
package com.melrimex.en.ui.coursetc;

import android.view.View;

import com.app.core.UICallback;

class ExitBatchModeOnClick extends UICallback {
    final TcAttendLookupActivity activity;

    ExitBatchModeOnClick(TcAttendLookupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enterBatchMode(false);
    }
}

/*
 * Second click handler with the same effect as the exit handler: it passes false to enterBatchMode
 * on its screen.
 */
package com.melrimex.en.ui.coursetc;

import android.view.View;

import com.app.core.UICallback;

class ExitBatchModeOnClickAlt extends UICallback {
    final TcAttendLookupActivity activity;

    ExitBatchModeOnClickAlt(TcAttendLookupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enterBatchMode(false);
    }
}

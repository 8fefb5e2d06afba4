/*
 * Click handler that switches the attendance lookup screen into batch mode by calling
 * enterBatchMode with true.
 */
package com.melrimex.en.ui.coursetc;

import android.view.View;

import com.app.core.UICallback;

class EnterBatchModeOnClick extends UICallback {
    final TcAttendLookupActivity activity;

    EnterBatchModeOnClick(TcAttendLookupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enterBatchMode(true);
    }
}

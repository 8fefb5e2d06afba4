/*
 * Second click handler with the same effect: it turns batch mode on for the attendance lookup
 * screen it holds.
 */
package com.melrimex.en.ui.coursetc;

import android.view.View;

import com.app.core.UICallback;

class EnterBatchModeOnClickAlt extends UICallback {
    final TcAttendLookupActivity activity;

    EnterBatchModeOnClickAlt(TcAttendLookupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enterBatchMode(true);
    }
}

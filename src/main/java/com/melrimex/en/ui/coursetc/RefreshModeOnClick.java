/*
 * Click handler calling refreshMode with true on the attendance screen; loading and submitting
 * call it with false.
 */
package com.melrimex.en.ui.coursetc;

import android.view.View;

import com.app.core.UICallback;

class RefreshModeOnClick extends UICallback {
    final TcAttendLookupActivity activity;

    RefreshModeOnClick(TcAttendLookupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshMode(true);
    }
}

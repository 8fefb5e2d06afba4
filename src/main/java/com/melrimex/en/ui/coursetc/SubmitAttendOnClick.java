/*
 * Click handler that starts an attendance submission by calling submit on the attendance lookup
 * screen it holds.
 */
package com.melrimex.en.ui.coursetc;

import android.view.View;

import com.app.core.UICallback;

class SubmitAttendOnClick extends UICallback {
    final TcAttendLookupActivity activity;

    SubmitAttendOnClick(TcAttendLookupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}

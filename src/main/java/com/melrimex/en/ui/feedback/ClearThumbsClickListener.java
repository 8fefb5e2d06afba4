/*
 * Empties the activity's thumbsd list and then calls refreshMode, so the screen's mode display is
 * recomputed without that media.
 */
package com.melrimex.en.ui.feedback;

import android.view.View;

import com.app.core.UICallback;

class ClearThumbsClickListener extends UICallback {
    final BaseMediaEditActivity activity;
    ClearThumbsClickListener(BaseMediaEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.thumbsd.clear();
        activity.refreshMode();
    }
}

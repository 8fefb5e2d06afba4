/*
 * Click handler that empties the activity's thumbs list and then calls refreshMode, so the redraw
 * sees the cleared list.
 */
package com.melrimex.en.ui.feedback;

import android.view.View;

import com.app.core.UICallback;

class ClearThumbsClickListener2 extends UICallback {
    final BaseMediaEditActivity activity;

    ClearThumbsClickListener2(BaseMediaEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.thumbsd.clear();
        activity.refreshMode();
    }
}

/*
 * Set on the submit button while the title, content or students are blank. Its empty onClick makes
 * taps do nothing.
 */
package com.melrimex.en.ui.notify;

import android.view.View;

import com.app.core.UICallback;

class SubmitDisabledClickListener extends UICallback {

    final TcNotifySenderActivity activity;

    SubmitDisabledClickListener(TcNotifySenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}

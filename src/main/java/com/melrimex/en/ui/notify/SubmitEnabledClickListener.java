/*
 * Set by refreshSubmitButton once the title, content and students are all non-blank. A tap calls
 * submit to send the notification.
 */
package com.melrimex.en.ui.notify;

import android.view.View;

import com.app.core.UICallback;

class SubmitEnabledClickListener extends UICallback {

    final TcNotifySenderActivity activity;

    SubmitEnabledClickListener(TcNotifySenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}

/*
 * Sends the notification by calling the sender activity's submit, with no check of the fields
 * first.
 */
package com.melrimex.en.ui.notify;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final TcNotifySenderActivity activity;

    SubmitClickListener(TcNotifySenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}

/*
 * Ends a recording by stopping the countdown timer and then the recorder, the reverse of the start
 * order.
 */
package com.melrimex.en.ui.feedback;

import android.view.View;

import com.app.core.UICallback;

class StopRecordClickListener extends UICallback {
    final AudioRecordPopActivity activity;
    StopRecordClickListener(AudioRecordPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stopTimer();
        activity.stopRecord();
    }
}

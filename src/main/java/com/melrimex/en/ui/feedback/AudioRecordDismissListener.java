/*
 * When the audio recording popup's dialog is dismissed, this listener reports result 0 with null
 * data to the activity's callback, but only if a callback is set.
 */
package com.melrimex.en.ui.feedback;

import android.content.DialogInterface;

class AudioRecordDismissListener implements DialogInterface.OnDismissListener {
    final AudioRecordPopActivity activity;
    AudioRecordDismissListener(AudioRecordPopActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.callback != null){
            activity.callback.onResult(0, null);
        }
    }
}

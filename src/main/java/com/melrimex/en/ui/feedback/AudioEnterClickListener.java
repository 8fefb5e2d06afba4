/*
 * Handles a tap on the audio entry: if RECORD_AUDIO is already granted it switches the activity to
 * audio mode and opens the recorder; otherwise it shows a permission dialog whose listener asks
 * for the permission and then does the same.
 */
package com.melrimex.en.ui.feedback;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melrimex.en.countdown.AppHelper;

class AudioEnterClickListener implements View.OnClickListener {
    final BaseMediaEditActivity activity;

    AudioEnterClickListener(BaseMediaEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            AppHelper.showPermissionDialog(activity, Manifest.permission.RECORD_AUDIO, new AudioPermissionDialogListener(this));
        } else {
            // The mode is set before the recorder opens, so the activity is already in audio mode
            // when a result comes back.
            activity.mode = BaseMediaEditActivity.MODE_AUDIO;
            activity.recordAudio();
        }
    }
}

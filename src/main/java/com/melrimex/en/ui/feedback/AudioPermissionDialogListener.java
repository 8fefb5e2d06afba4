/*
 * Runs when the user accepts the audio permission dialog. It asks at runtime for the microphone
 * permission group through AndPermission and, only when that is granted, switches the activity to
 * audio mode and opens the recorder, the same as the direct path in AudioEnterClickListener.
 */
package com.melrimex.en.ui.feedback;

import android.content.DialogInterface;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

class AudioPermissionDialogListener implements DialogInterface.OnClickListener {
    final AudioEnterClickListener enterAudioListener;

    AudioPermissionDialogListener(AudioEnterClickListener enterAudioListener) {
        this.enterAudioListener = enterAudioListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionRequest requestEx = AndPermission.with(enterAudioListener.activity)
                .runtime()
                .permission(Permission.Group.MICROPHONE);
        requestEx.onGranted((permissions) -> {
            enterAudioListener.activity.mode = BaseMediaEditActivity.MODE_AUDIO;
            enterAudioListener.activity.recordAudio();
        });
        // Only onGranted is registered, so a denial leaves the mode and the screen unchanged.
        requestEx.start();
    }
}

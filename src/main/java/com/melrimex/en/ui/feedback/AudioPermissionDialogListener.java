package com.melrimex.en.ui.feedback;

import android.content.DialogInterface;

import com.yanzhenjie.permission.b_2;

class AudioPermissionDialogListener implements DialogInterface.OnClickListener {
    final AudioEnterClickListener enterAudioListener;

    AudioPermissionDialogListener(AudioEnterClickListener enterAudioListener) {
        this.enterAudioListener = enterAudioListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        com.yanzhenjie.permission.runtime.j requestEx = b_2.a(enterAudioListener.activity)
                .a()
                .a(com.yanzhenjie.permission.runtime.i.e);
        requestEx.a((permissions) -> {
            // Mode is set only inside the callback, so the previous mode stays until it runs.
            enterAudioListener.activity.mode = BaseMediaEditActivity.MODE_AUDIO;
            enterAudioListener.activity.recordAudio();
        });
        requestEx.start();
    }
}

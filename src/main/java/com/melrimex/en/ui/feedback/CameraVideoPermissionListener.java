package com.melrimex.en.ui.feedback;

import android.content.DialogInterface;

import com.yanzhenjie.permission.b_2;

class CameraVideoPermissionListener implements DialogInterface.OnClickListener {
    final VideoEnterClickListener enterVideoListener;

    CameraVideoPermissionListener(VideoEnterClickListener enterVideoListener) {
        this.enterVideoListener = enterVideoListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        com.yanzhenjie.permission.runtime.j requestEx = b_2.a(enterVideoListener.activity)
                .a()
                .a(com.yanzhenjie.permission.runtime.i.b);
        requestEx.a((permissions) -> {
            // Mode is set only inside the callback, so the previous mode stays until it runs.
            enterVideoListener.activity.mode = BaseMediaEditActivity.MODE_VIDEO;
            enterVideoListener.activity.pickVideo();
        });
        requestEx.start();
    }
}

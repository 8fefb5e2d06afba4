package com.melrimex.en.ui.feedback;

import android.content.DialogInterface;

import com.yanzhenjie.permission.b_2;

class ImagePermissionDialogListener implements DialogInterface.OnClickListener {
    final ImageEnterClickListener enterImageListener;

    ImagePermissionDialogListener(ImageEnterClickListener enterImageListener) {
        this.enterImageListener = enterImageListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        com.yanzhenjie.permission.runtime.j requestEx = b_2.a(enterImageListener.activity)
                .a()
                .a(com.yanzhenjie.permission.runtime.i.b);
        requestEx.a((permissions) -> {
            // Mode is set only inside the callback, so the previous mode stays until it runs.
            enterImageListener.activity.mode = BaseMediaEditActivity.MODE_IMAGE;
            enterImageListener.activity.pickImg();
        });
        requestEx.start();
    }
}

/*
 * Runs when the user accepts the camera permission dialog shown for images. It asks at runtime for
 * the camera permission group through AndPermission and, only when that is granted, sets image
 * mode and opens the image source dialog, matching ImageEnterClickListener's granted path.
 */
package com.melrimex.en.ui.feedback;

import android.content.DialogInterface;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

class ImagePermissionDialogListener implements DialogInterface.OnClickListener {
    final ImageEnterClickListener enterImageListener;

    ImagePermissionDialogListener(ImageEnterClickListener enterImageListener) {
        this.enterImageListener = enterImageListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionRequest requestEx = AndPermission.with(enterImageListener.activity)
                .runtime()
                .permission(Permission.Group.CAMERA);
        requestEx.onGranted((permissions) -> {
            enterImageListener.activity.mode = BaseMediaEditActivity.MODE_IMAGE;
            enterImageListener.activity.pickImg();
        });
        requestEx.start();
    }
}

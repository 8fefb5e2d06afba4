/*
 * Runs when the user accepts the camera permission dialog shown by VideoEnterClickListener. It
 * asks at runtime for the camera permission group through AndPermission and, only when that is
 * granted, switches the activity to video mode and opens the video source dialog.
 */
package com.melrimex.en.ui.feedback;

import android.content.DialogInterface;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

class CameraVideoPermissionListener implements DialogInterface.OnClickListener {
    final VideoEnterClickListener enterVideoListener;

    CameraVideoPermissionListener(VideoEnterClickListener enterVideoListener) {
        this.enterVideoListener = enterVideoListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionRequest requestEx = AndPermission.with(enterVideoListener.activity)
                .runtime()
                .permission(Permission.Group.CAMERA);
        requestEx.onGranted((permissions) -> {
            enterVideoListener.activity.mode = BaseMediaEditActivity.MODE_VIDEO;
            enterVideoListener.activity.pickVideo();
        });
        // Only onGranted is registered, so a denial leaves the mode unchanged and opens no picker.
        requestEx.start();
    }
}

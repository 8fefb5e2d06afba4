/*
 * Handles a tap on the video entry by checking the CAMERA permission: when it is missing, a
 * permission dialog leads to CameraVideoPermissionListener; otherwise mode becomes MODE_VIDEO and
 * the video source dialog opens.
 */
package com.melrimex.en.ui.feedback;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melrimex.en.countdown.AppHelper;

class VideoEnterClickListener implements View.OnClickListener {
    final BaseMediaEditActivity activity;

    VideoEnterClickListener(BaseMediaEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            AppHelper.showPermissionDialog(activity, Manifest.permission.CAMERA, new CameraVideoPermissionListener(this));
        } else {
            activity.mode = BaseMediaEditActivity.MODE_VIDEO;
            activity.pickVideo();
        }
    }
}

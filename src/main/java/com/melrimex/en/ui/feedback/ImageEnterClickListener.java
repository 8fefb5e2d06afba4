/*
 * Handles a tap on the image entry by checking the CAMERA permission: when it is missing, a
 * permission dialog leads to ImagePermissionDialogListener; otherwise mode becomes MODE_IMAGE and
 * the image source dialog opens.
 */
package com.melrimex.en.ui.feedback;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melrimex.en.countdown.AppHelper;

class ImageEnterClickListener implements View.OnClickListener {
    final BaseMediaEditActivity activity;

    ImageEnterClickListener(BaseMediaEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            AppHelper.showPermissionDialog(activity, Manifest.permission.CAMERA, new ImagePermissionDialogListener(this));
        } else {
            activity.mode = BaseMediaEditActivity.MODE_IMAGE;
            activity.pickImg();
        }
    }
}

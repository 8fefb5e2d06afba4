/*
 * A click handler that requests WRITE_EXTERNAL_STORAGE for the splash activity under request code
 * 1. The result callback can tell this request apart from the phone-state request, which uses 2.
 */
package com.melrimex.en.ui;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

class SplashWriteStoragePermissionListener implements View.OnClickListener {

    final StuSplashActivity activity;
    SplashWriteStoragePermissionListener(StuSplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

    }
}

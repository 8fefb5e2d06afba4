/*
 * A click handler that asks the user for READ_PHONE_STATE. The splash activity gets the answer in
 * its permission-result callback with request code 2.
 */
package com.melrimex.en.ui;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

class SplashPhonePermissionListener implements View.OnClickListener {

    final StuSplashActivity activity;
    SplashPhonePermissionListener(StuSplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 2);
    }
}

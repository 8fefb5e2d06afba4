/*
 * Button handler for the update dialog: the left button adds nothing, and the right one starts the
 * APK download from downloadUrl; both return true.
 */
package com.melrimex.en.countdown;

import android.app.Activity;

import com.app.core.prompt.MyAlertDialog;

/**
 * 升级 downloads the new version; 取消 just closes.
 */
class UpdateDialogCallback implements MyAlertDialog.Callback {
    final Activity activity;
    final String downloadUrl;

    UpdateDialogCallback(Activity activity, String downloadUrl) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public boolean onLeftClick() {
        return true;
    }

    @Override
    public boolean onRightClick() {
        AppHelper.downloadApk(activity, downloadUrl);
        return true;
    }
}

/*
 * Handles the version-check response. When the request succeeded and the server's latest version
 * number is higher than the installed version code, it builds a dialog with the version name and
 * change log, with UpdateDialogCallback handling its buttons.
 */
package com.melrimex.en.countdown;

import android.app.Activity;

import com.melrimex.en.model.VersionModel;
import com.app.core.prompt.MyAlertDialog;

import org.torbevo.core.AppInfo;
import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

/**
 * 版本检查: offers the download when the server has a newer version.
 */
class VersionCheckCallback extends ResultCallback<VersionModel> {
    final Activity activity;

    VersionCheckCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, VersionModel data) {
        // Only a strictly higher number shows the dialog; a failed request, missing data or an
        // equal version shows nothing.
        if (success && data != null && CoreUtils.parseIntViaDouble(data.getLatestVersion()) > AppInfo.getVersionCode()) {
            MyAlertDialog dialog = MyAlertDialog.newDialog(activity).title("有新版本" + " " + data.getLatestVersionName())
                    .message(data.getChangeLog())
                    .buttonLeft("取消").buttonRight("升级").callback(new UpdateDialogCallback(activity, data.getDownloadUrl()));
            // Touching outside does not close it, so one of the two buttons has to be pressed.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }
}

/*
 * Closes the progress dialog shown while logging out, then on success hands control to the
 * settings activity's onLogout; on failure only a toast is shown.
 */
package com.melrimex.en.ui.common;

import com.app.core.prompt.ProgressDialog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

/**
 * Finishes the teacher logout request (string response); any success completes the logout.
 */
class LogoutCallback extends ResultCallback<String> {
    final StuSettingsActivity activity;
    final ProgressDialog dialog;

    LogoutCallback(StuSettingsActivity owner, ProgressDialog dialog) {
        this.activity = owner;
        this.dialog = dialog;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String result) {
        // Runs before the branch on both paths, so the dialog never outlives the request.
        this.dialog.dismiss();
        if (success) {
            activity.onLogout();
        } else {
            ToastUtils.showAppToast("退出失败");
        }
    }
}

/*
 * Handles a String result of a password reset request the same way as the Boolean variant: it
 * dismisses the progress dialog, then on success shows a toast and goes back, otherwise shows the
 * error in a toast.
 */
package com.melrimex.en.ui.account;

import com.app.core.prompt.ProgressDialog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class PwdResetCallback extends ResultCallback<String> {
    final PwdResetActivity activity;
    final ProgressDialog progressDialog;

    PwdResetCallback(PwdResetActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String responseModel) {
        progressDialog.dismiss();
        if (success) {
            ToastUtils.showAppToast("重置密码成功");
            activity.onBackPressed();
        } else {
            // The error message is shown as given, with no fallback text.
            ToastUtils.showAppToast(error.message);
        }
    }
}

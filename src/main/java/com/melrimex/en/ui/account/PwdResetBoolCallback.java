/*
 * Handles the Boolean result of a password reset request. The progress dialog is dismissed first,
 * then a success toast and back navigation follow, or an error toast.
 */
package com.melrimex.en.ui.account;

import com.app.core.prompt.ProgressDialog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class PwdResetBoolCallback extends ResultCallback<Boolean> {
    final PwdResetActivity activity;
    final ProgressDialog progressDialog;

    PwdResetBoolCallback(PwdResetActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, Boolean responseModel) {
        progressDialog.dismiss();
        // Only the success flag decides the branch; the Boolean body is not read.
        if (success) {
            ToastUtils.showAppToast("重置密码成功");
            activity.onBackPressed();
        } else {
            // Falls back to the fixed failure text when CoreUtils.toStringOr finds no usable error
            // message.
            ToastUtils.showAppToast(CoreUtils.toStringOr(error.message, "重置密码失败"));
        }
    }
}

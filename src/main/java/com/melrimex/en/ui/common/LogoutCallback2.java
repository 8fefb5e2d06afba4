/*
 * Handles the logout reply on the settings screen. It closes the progress dialog the caller opened
 * and calls onLogout when the server returns code 0; otherwise it shows a toast.
 */
package com.melrimex.en.ui.common;

import com.melrimex.en.model.CommonResponse;
import com.app.core.prompt.ProgressDialog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class LogoutCallback2 extends ResultCallback<CommonResponse> {
    final StuSettingsActivity activity;
    final ProgressDialog dialog;

    LogoutCallback2(StuSettingsActivity owner, ProgressDialog dialog) {
        this.activity = owner;
        this.dialog = dialog;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, CommonResponse result) {
        // Dismissed first, so the dialog closes on every outcome, including a failed request.
        this.dialog.dismiss();
        if (success) {
            if (result.getCode() == 0) {
                activity.onLogout();
            } else {
                // A non-zero code shows the server's message, or a fixed fallback text.
                ToastUtils.showAppToast(CoreUtils.toStringOr(result.getMessage(), "退出失败..."));
            }
        } else {
            ToastUtils.showAppToast("退出失败");
        }
    }

}

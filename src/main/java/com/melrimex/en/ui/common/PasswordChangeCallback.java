/*
 * Handles the student-side password change reply. It closes the progress dialog and calls
 * onChangeOk on the activity when the server returns code 0; otherwise it shows a message.
 */
package com.melrimex.en.ui.common;

import com.melrimex.en.model.CommonResponse;
import com.app.core.prompt.ProgressDialog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class PasswordChangeCallback extends ResultCallback<CommonResponse> {
    final PasswordChangeClickListener owner;
    final ProgressDialog dialog;

    PasswordChangeCallback(PasswordChangeClickListener owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, CommonResponse result) {
        // Dismissed before the branches, so the dialog closes whether the request fails or
        // succeeds.
        this.dialog.dismiss();
        if (success) {
            if (result.getCode() == 0) {
                owner.activity.onChangeOk();
            } else {
                // A non-zero code shows the server's message, or a fixed fallback text.
                ToastUtils.showMessage(CoreUtils.toStringOr(result.getMessage(), "修改失败..."));
            }
        } else {
            // A failed request shows the error's message, with a fixed fallback when there is
            // none.
            ToastUtils.showMessage(CoreUtils.toStringOr(error.message, "修改失败"));
        }
    }
}

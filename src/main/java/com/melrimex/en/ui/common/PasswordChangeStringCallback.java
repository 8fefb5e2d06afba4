/*
 * Handles the teacher-side password change reply, which arrives as a plain string. The dialog
 * closes, a successful request counts as a change without the body being read, and a failure shows
 * the error's message or a fixed fallback.
 */
package com.melrimex.en.ui.common;

import com.app.core.prompt.ProgressDialog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class PasswordChangeStringCallback extends ResultCallback<String> {
    final PasswordChangeClickListener owner;
    final ProgressDialog dialog;

    PasswordChangeStringCallback(PasswordChangeClickListener owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String result) {
        this.dialog.dismiss();
        if (success) {
            owner.activity.onChangeOk();
        } else {
            ToastUtils.showMessage(CoreUtils.toStringOr(error.message, "修改失败"));
        }
    }
}

/*
 * Handles a registration response and, on success, logs straight in with the phone and password
 * the callback was built with.
 */
package com.melrimex.en.ui.account;

import com.melrimex.en.model.CommonResponse;
import com.app.core.prompt.ProgressDialog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class RegisterCallback extends ResultCallback<CommonResponse> {
    final Register1Activity activity;
    final ProgressDialog progressDialog;
    final String phone;
    final String password;

    RegisterCallback(Register1Activity activity, ProgressDialog progressDialog, String phone, String password) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, CommonResponse data) {
        // Dismissed first, on every path.
        progressDialog.dismiss();
        String msg;
        // Success needs both the HTTP success flag and a body code of 0. A nonzero code shows the
        // body message or the fixed failure text, and a request failure shows the error message.
        if (success) {
            if (data.getCode() == 0) {
                // Returns so that no toast follows a successful registration.
                activity.login(activity.getActivity(), phone, password);
                return;
            } else {
                msg = CoreUtils.toStringOr(data.getMessage(), "注册失败");
            }
        } else {
            msg = error.message;
        }
        ToastUtils.showAppToast(msg);
    }
}

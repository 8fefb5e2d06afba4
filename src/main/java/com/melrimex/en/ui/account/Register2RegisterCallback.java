/*
 * Handles the registration reply from Register2Activity: response code 0 logs in with the
 * SessionInfo name and the new password, and any other outcome shows a toast.
 */
package com.melrimex.en.ui.account;

import com.melrimex.en.model.CommonResponse;
import com.app.core.prompt.ProgressDialog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class Register2RegisterCallback extends ResultCallback<CommonResponse> {
    final Register2Activity registerActivity;

    final ProgressDialog dialog;

    final String password;


    Register2RegisterCallback(Register2Activity registerActivity, ProgressDialog dialog, String password) {

        this.registerActivity = registerActivity;

        this.dialog = dialog;

        this.password = password;

    }


    @Override

    public void onResult(HttpRequest request, boolean success, HttpError error, CommonResponse response) {

        dialog.dismiss();

        String msg;

        if (success) {

            // Returning here skips the toast, so a successful registration shows no message of its
            // own.
            if (response.getCode() == 0) {

                registerActivity.login(registerActivity.getActivity(), SessionInfo.INSTANCE.getName(), password);

                return;

            }

            // A reply with a nonzero code shows its message or a fixed registration-failed text.
            msg = CoreUtils.toStringOr(response.getMessage(), "注册失败");

        } else {

            // A transport failure shows error.message as is, with no fallback text.
            msg = error.message;

        }

        ToastUtils.showAppToast(msg);

    }

}

/*
 * Handles a login token response. On success it stamps the token with the entered username and the
 * app's student-side flag, then LoginFlow.handleLogin takes over. On failure it dismisses the
 * presenter's progress dialog and shows the error message, with "登录失败" as the CoreUtils.toStringOr
 * fallback.
 */
package com.melrimex.en.ui.account;

import com.melrimex.teacher.SoundConfig;
import com.app.core.model.AuthTokenModel;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class LoginSuccessCallback extends ResultCallback<AuthTokenModel> {
    final LoginFlow presenter;
    final String username;

    LoginSuccessCallback(LoginFlow presenter, String username) {
        this.presenter = presenter;
        this.username = username;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, AuthTokenModel response) {
        if (success) {
            response.setUsername(username);
            response.setStudent(SoundConfig.studentSide);

            presenter.handleLogin(response);

        } else {
            presenter.progressDialog.dismiss();
            ToastUtils.showAppToast(CoreUtils.toStringOr(error.message, "登录失败"));
        }
    }
}

/*
 * Handles the token response of a password login. On success it saves the username and password to
 * SharedPrefs, stamps the token with the username and student-side flag, and hands it to
 * LoginFlow.handleLogin. On failure it dismisses the progress dialog and shows a toast chosen from
 * the error code.
 */
package com.melrimex.en.ui.account;

import com.melrimex.teacher.SoundConfig;
import com.app.core.model.AuthTokenModel;
import com.app.core.prompt.ToastUtils;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.torbevo.storage.SharedPrefs;

class PasswordLoginCallback extends ResultCallback<AuthTokenModel> {
    final LoginFlow presenter;
    final String username;
    final String password;

    PasswordLoginCallback(LoginFlow presenter, String username, String password) {
        this.presenter = presenter;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, AuthTokenModel response) {
        if (success) {
            //保存账号密码
            SharedPrefs.getInstance().put("login-username", username);
            SharedPrefs.getInstance().put("login-password", password);
            response.setUsername(username);
            response.setStudent(SoundConfig.studentSide);

            presenter.handleLogin(response);

        } else {
            presenter.progressDialog.dismiss();

            String msg = "认证异常";
            // 400 maps to the wrong-credentials text, 401 shows the server's own message, and any
            // other code keeps "认证异常".
            if (error.code == 400) {
                msg = "用户名或密码错误";
            } else if(error.code == 401){
                msg = error.message;
            }
            ToastUtils.showToast(presenter.activity, msg);
        }
    }
}

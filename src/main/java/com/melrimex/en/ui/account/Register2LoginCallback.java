/*
 * Finishes the login started after the second registration step: on success the token, tagged with
 * the typed username, goes to UserSession, InfoSettingActivity opens and the current screen is
 * backed out of; on failure the HTTP code picks the toast.
 */
package com.melrimex.en.ui.account;

import android.app.Activity;

import com.app.core.UserSession;
import com.app.core.model.AuthTokenModel;
import com.app.core.prompt.ProgressDialog;
import com.app.core.prompt.ToastUtils;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class Register2LoginCallback extends ResultCallback<AuthTokenModel> {
    final Register2Activity registerActivity;

    final ProgressDialog dialog;

    final String username;

    final Activity activity;


    Register2LoginCallback(Register2Activity registerActivity, ProgressDialog dialog, String username, Activity activity) {

        this.registerActivity = registerActivity;

        this.dialog = dialog;

        this.username = username;

        this.activity = activity;

    }


    @Override

    public void onResult(HttpRequest request, boolean success, HttpError error, AuthTokenModel response) {

        // The dialog is dismissed before branching so it closes on success and failure alike.
        this.dialog.dismiss();

        if (success) {

            response.setUsername(username);

            UserSession.getInstance().login(response);

            activity.startActivity(InfoSettingActivity.getStartIntent(activity));

            activity.onBackPressed();

        } else {

            int code = error.code;

            // 400 gives the fixed wrong-credentials text, 401 the server's message, and any other
            // code, say 500, the generic authentication error.
            String msg = (code == 400) ? "用户名或密码错误" : ((code == 401) ? error.message : "认证异常");

            ToastUtils.showToast(activity, msg);

        }

    }

}

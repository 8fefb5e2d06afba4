/*
 * Completes the login after registration: on success it stores the token with the typed username
 * in UserSession, opens InfoSettingActivity and backs out of the current screen; on failure it
 * maps the HTTP code to a toast.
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

class Register1LoginCallback extends ResultCallback<AuthTokenModel> {
    final Register1Activity registerActivity;

    final ProgressDialog dialog;

    final String username;

    final Activity activity;


    Register1LoginCallback(Register1Activity registerActivity, ProgressDialog dialog, String username, Activity activity) {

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

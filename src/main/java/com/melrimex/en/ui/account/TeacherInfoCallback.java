/*
 * Completes a teacher login after the teacher info loads. It reads the token already stored in
 * UserSession, attaches the info, saves the token back, opens the teacher main screen, then backs
 * out of the login activity.
 */
package com.melrimex.en.ui.account;

import com.melrimex.en.ui.TcMainActivity;
import com.app.core.UserSession;
import com.app.core.model.AuthTokenModel;
import com.app.core.model.TeachInfoModel;
import com.app.core.prompt.ToastUtils;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class TeacherInfoCallback extends ResultCallback<TeachInfoModel> {
    final LoginFlow outer;

    TeacherInfoCallback(LoginFlow outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, TeachInfoModel userInfo) {
        // This is the dialog LoginFlow created when the login request started, so the callback
        // assumes the flow began through one of LoginFlow's login methods.
        outer.progressDialog.dismiss();
        if (success) {
            AuthTokenModel token = UserSession.getInstance().getUser(AuthTokenModel.class);
            token.setTeacherInfo(userInfo);
            UserSession.getInstance().updateUser(token);
            outer.activity.startActivity(TcMainActivity.getStartIntent(outer.activity));
            outer.activity.onBackPressed();
        } else {
            ToastUtils.showAppToast("获取用户信息失败");
        }
    }
}

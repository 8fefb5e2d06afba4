/*
 * Handles the reply to an auth-token request made from the splash screen. It closes any open
 * dialogs and, on success, merges the new token into the stored session user; whatever the
 * outcome, it then hands control back to the splash activity through jump().
 */
package com.melrimex.en.ui;

import com.app.core.UserSession;
import com.app.core.model.AuthTokenModel;
import com.app.core.prompt.DialogManager;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class AuthTokenCallback extends ResultCallback<AuthTokenModel> {

    final StuSplashActivity activity;
    AuthTokenCallback(StuSplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest httpRequest, boolean isSuccess, HttpError error, AuthTokenModel model) {
        DialogManager.dismissAll(activity.getActivity());
        if(isSuccess){
            // The user, teacher and student fields are carried over from the stored user so that
            // updateUser keeps them. If no user is stored, the session is left untouched.
            AuthTokenModel user = UserSession.getInstance().getUser(AuthTokenModel.class);
            if(user!=null){
                model.setUserInfo(user.getUserInfo());
                model.setTeacherInfo(user.getTeacherInfo());
                model.setStudent(user.isStudent());
                UserSession.getInstance().updateUser(model);
            }
        }
        activity.jump();
    }
}

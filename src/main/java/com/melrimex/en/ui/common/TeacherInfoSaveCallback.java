/*
 * Merges freshly fetched teacher details into the stored session user. The AuthTokenModel is read
 * from UserSession, its teacher info is replaced, and the token is written back. A failure or a
 * null result is ignored, so the stored token stays as it was.
 */
package com.melrimex.en.ui.common;

import com.app.core.UserSession;
import com.app.core.model.AuthTokenModel;
import com.app.core.model.TeachInfoModel;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

/**
 * Keeps the freshly loaded teacher details with the stored token, as the login does.
 */
class TeacherInfoSaveCallback extends ResultCallback<TeachInfoModel> {
    final TcMineFragment fragment;

    TeacherInfoSaveCallback(TcMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, TeachInfoModel info) {
        if (success && info != null) {
            AuthTokenModel token = UserSession.getInstance().getUser(AuthTokenModel.class);
            token.setTeacherInfo(info);
            // Writing the token back is what puts the changed teacher info into the session.
            UserSession.getInstance().updateUser(token);
        }
    }
}

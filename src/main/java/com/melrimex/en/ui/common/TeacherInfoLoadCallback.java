package com.melrimex.en.ui.common;

import com.app.core.model.TeachInfoModel;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

/**
 * Fills the teacher profile once it is loaded, or switches the screen to the server-error view.
 */
class TeacherInfoLoadCallback extends ResultCallback<TeachInfoModel> {
    final TcUserInfoActivity activity;

    TeacherInfoLoadCallback(TcUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, TeachInfoModel info) {
        if (success && info != null) {
            activity.statusUIManager.showContent();
            activity.setupUserInfo(info);
        } else {
            activity.statusUIManager.showStatus(2);
        }
    }
}

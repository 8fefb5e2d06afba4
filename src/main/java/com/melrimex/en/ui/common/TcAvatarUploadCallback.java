/*
 * Handles the reply to a head-picture update from TcUserInfoActivity by closing any open dialogs
 * and, only on failure, showing the server message or a fallback text.
 */
package com.melrimex.en.ui.common;

import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class TcAvatarUploadCallback extends ResultCallback<String> {
    final TcUserInfoActivity activity;

    TcAvatarUploadCallback(TcUserInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String s) {
        DialogManager.dismissAll(activity.getActivity());
        // On success nothing else changes here, and the response body is not read.
        if(!success){
            ToastUtils.showMessage(CoreUtils.toStringOr(error.message, "头像修改失败"));
        }
    }
}

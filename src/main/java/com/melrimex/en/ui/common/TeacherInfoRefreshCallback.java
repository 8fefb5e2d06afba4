/*
 * Receives the teacher-info request's result and passes a non-null wrapper to the fragment's
 * setupUserInfo. A failure or a null result shows a toast instead, using the error's message or a
 * fixed fallback text.
 */
package com.melrimex.en.ui.common;

import com.app.core.model.TeachInfoModelWrapper;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

/**
 * Shows the teacher's name, avatar and counts once they are loaded; a failure only shows a toast.
 */
class TeacherInfoRefreshCallback extends ResultCallback<TeachInfoModelWrapper> {
    /**
     * Fragment that is filled in on success, held for the callback's lifetime.
     */
    final TcMineFragment fragment;

    TeacherInfoRefreshCallback(TcMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, TeachInfoModelWrapper result) {
        if (success && result != null) {
            fragment.setupUserInfo(result);
        } else {
            // error can be null on this branch, for example when the call succeeded but returned
            // no result, so its message is read only after a null check.
            ToastUtils.showAppToast(CoreUtils.toStringOr(error == null ? null : error.message, "获取用户信息失败"));
        }
    }
}

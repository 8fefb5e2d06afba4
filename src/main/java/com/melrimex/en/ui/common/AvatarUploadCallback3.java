/*
 * Handles the server reply to an avatar change. It closes all dialogs on the activity and shows a
 * toast when the change did not go through.
 */
package com.melrimex.en.ui.common;

import com.melrimex.en.model.CommonResponse;
import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class AvatarUploadCallback3 extends ResultCallback<CommonResponse> {
    final UserInfoStudentActivity activity;

    AvatarUploadCallback3(UserInfoStudentActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, CommonResponse result) {
        // This runs before any branch, so the dialogs close whatever the outcome.
        DialogManager.dismissAll(activity.getActivity());
        if (success) {
            if (result.getCode() == 0) {

            } else {
                // A reply with a non-zero code shows the server's message, or a fixed fallback
                // text in its place.
                ToastUtils.showAppToast(CoreUtils.toStringOr(result.getMessage(), "头像修改出错"));
            }
        } else {
            // A failed request shows a fixed text and does not read the reply.
            ToastUtils.showMessage("头像修改失败");
        }
    }
}

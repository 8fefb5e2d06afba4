/*
 * Handles the child detail request. On success with code 0 it switches the status view to content,
 * parses the reply object into ChildDetailInfo and passes that to the activity.
 */
package com.melrimex.en.ui.common;

import com.melrimex.en.model.ChildDetailInfo;
import com.melrimex.en.model.CommonResponse;

import org.torbevo.JsonUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class ChildDetailCallback extends ResultCallback<CommonResponse> {
    final UserInfoStudentActivity activity;

    ChildDetailCallback(UserInfoStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, CommonResponse result) {
        // Because of the short-circuit, result is only read when the request succeeded.
        if (success && result.getCode() == 0) {
            activity.statusUIManager.showContent();
            ChildDetailInfo obj = JsonUtils.parseObject(result.getObj(), ChildDetailInfo.class);
            activity.setupUserInfo(obj);
        } else {
            // A failed request and a non-zero code both show status 2.
            activity.statusUIManager.showStatus(2);
        }
    }
}

/*
 * Handles the reply to a delete request. On success it shows a toast and posts
 * PerformanceChangedEvent, which makes ClassPerformSnsListActivity refresh and
 * StudentSelectListForClassPerformActivity leave batch mode and reload. On failure it only shows a
 * toast.
 */
package com.melrimex.en.ui.perform;

import com.melrimex.en.ui.event.PerformanceChangedEvent;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.greenrobot.eventbus.EventBus;

class ClassPerformDeleteCallback extends ResultCallback<String> {
    final ClassPerformDeleteConfirmCallback deleteConfirm;

    ClassPerformDeleteCallback(ClassPerformDeleteConfirmCallback classPerformDeleteConfirmCallback) {
        deleteConfirm = classPerformDeleteConfirmCallback;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String json) {
        if (success) {
            ToastUtils.showMessage("删除成功");
            EventBus.getDefault().post(new PerformanceChangedEvent());
        } else {
            // The toast text is built by toStringOr from the error message and a fixed failure
            // text.
            ToastUtils.showMessage(CoreUtils.toStringOr(error.message, "删除失败"));
        }
    }
}

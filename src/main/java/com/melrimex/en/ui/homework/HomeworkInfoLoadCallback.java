/*
 * Applies the homework-detail response for HomeWorkInfoActivity. On success it reveals the
 * content, aligns the status with the answer status and hands the model to the activity; on
 * failure it shows the error state and a toast.
 */
package com.melrimex.en.ui.homework;

import com.melrimex.en.model.HomeworkInfoModel;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.torbevo.view.StatusViewManager;

class HomeworkInfoLoadCallback extends ResultCallback<HomeworkInfoModel> {
    final HomeWorkInfoActivity activity;
    final StatusViewManager statusView;

    HomeworkInfoLoadCallback(HomeWorkInfoActivity activity, StatusViewManager statusView) {
        this.activity = activity;
        this.statusView = statusView;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, HomeworkInfoModel data) {
        if (success) {
            statusView.showContent();
            // When the answer status is "answered", status is overwritten to match before setData
            // sees the model; any other answer status leaves status as the server sent it.
            if("answered".equals(data.getAnswerStatus())){
                data.setStatus("answered");
            }
            activity.setData(data);
        } else {
            // state 2: error view
            statusView.showStatus(2);
            // Shows the error's message, with a fixed failure text as the fallback when toStringOr
            // gets nothing usable.
            ToastUtils.showAppToast(CoreUtils.toStringOr((Object) error.message, "加载失败"));
        }
    }
}

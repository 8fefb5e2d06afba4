/*
 * Handles the single-video request for TrainVideoActivity: on success it switches the status view
 * to content and passes the model to setData; on failure it shows a load-failed toast and status
 * 2.
 */
package com.melrimex.en.ui.video;

import com.melrimex.en.model.TeacherTrainVideoModel;
import com.app.core.prompt.ToastUtils;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class TrainVideoCallback extends ResultCallback<TeacherTrainVideoModel>{
    final TrainVideoActivity activity;

    TrainVideoCallback(TrainVideoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest req, boolean success, HttpError error, TeacherTrainVideoModel video) {
        if (success) {
            activity.statusUIManager.showContent();
            activity.setData(video);
        } else {
            ToastUtils.showMessage("加载失败");
            activity.statusUIManager.showStatus(2);
        }
    }
};

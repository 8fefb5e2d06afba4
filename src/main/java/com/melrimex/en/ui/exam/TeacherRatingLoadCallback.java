/*
 * Receives the answer-rating list for WorkPreviewTeacherActivity. A successful result is passed to
 * onLoadOk; otherwise the server message, or a fixed fallback text when it is null, is shown and
 * the activity is left unchanged.
 */
package com.melrimex.en.ui.exam;

import com.melrimex.en.model.AnswerRatingListModel;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class TeacherRatingLoadCallback extends ResultCallback<AnswerRatingListModel> {

    final WorkPreviewTeacherActivity activity;

    TeacherRatingLoadCallback(WorkPreviewTeacherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest request, boolean succeed, HttpError error, AnswerRatingListModel result) {
        if(succeed){
            activity.onLoadOk(result);
        }else{
            ToastUtils.showMessage(CoreUtils.toStringOr(error.message, "请求失败"));
        }
    }
}

/*
 * Handles the page data load for ElimLessonPageActivity. On success the model is stored in
 * activity.data and then passed to setData. On failure the error message, or 加载失败 when there is
 * none, is shown as a toast and the activity's data is left untouched.
 */
package com.melrimex.en.ui.course;

import com.melrimex.en.model.ElimPageWrapperModel;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class ElimLessonPageLoadCallback extends ResultCallback<ElimPageWrapperModel> {
    final ElimLessonPageActivity activity;

    ElimLessonPageLoadCallback(ElimLessonPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest request, boolean isOk, HttpError error, ElimPageWrapperModel data) {
        if (isOk) {
            activity.data = data;
            activity.setData(data);
        } else {
            String msg = CoreUtils.toStringOr(error.message, "加载失败");
            ToastUtils.showMessage(msg);
        }
    }
}

/*
 * Handles the lesson-detail response for LessonTable2Activity. On success it hides the loading
 * view, reveals the info view and passes the course and its detail to setInfo. On failure it shows
 * the error message, or fallback text.
 */
package com.melrimex.en.ui.course;

import android.view.View;

import com.app.core.prompt.ToastUtils;
import com.melrimex.en.model.CourseVOModel;
import com.melrimex.en.model.LessonTableDetailModel;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class LessonTable2DetailCallback extends ResultCallback<LessonTableDetailModel> {
    final LessonTable2Activity activity;
    final View loadingView;
    final View infoView;
    final CourseVOModel courseModel;

    LessonTable2DetailCallback(LessonTable2Activity activity, View loadingView, View infoView, CourseVOModel courseModel) {
        this.activity = activity;
        this.loadingView = loadingView;
        this.infoView = infoView;
        this.courseModel = courseModel;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, LessonTableDetailModel model) {
        if(ok) {
            loadingView.setVisibility(View.GONE);
            infoView.setVisibility(View.VISIBLE);
            // Views are switched before setInfo runs, so the filled content is already visible.
            activity.setInfo(courseModel, model);
        }else{
            // On failure the loading view stays visible and the info view stays hidden.
            ToastUtils.showMessage(CoreUtils.toStringOr(error.message, "加载失败"));
        }
    }
}

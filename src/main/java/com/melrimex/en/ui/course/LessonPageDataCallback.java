/*
 * Result callback for the lesson page request: on success it reveals the content and passes the
 * course list to activity.setupViewPager, so the pager is only built from a successful response.
 */
package com.melrimex.en.ui.course;

import static org.torbevo.core.CoreUtils.toStringOr;

import com.melrimex.en.model.OriginCourseVOModel2;
import com.app.core.prompt.ToastUtils;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.torbevo.view.StatusViewManager;

import java.util.List;

class LessonPageDataCallback extends ResultCallback<List<OriginCourseVOModel2>> {
    final LessonPageActivity activity;
    final StatusViewManager loader;

    LessonPageDataCallback(LessonPageActivity activity, StatusViewManager loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, List<OriginCourseVOModel2> list) {
        if (success) {
            loader.showContent();
            activity.setupViewPager(list);
        } else {
            // Status 2 of the StatusViewManager is shown on failure, and the content stays hidden.
            loader.showStatus(2);
            // Shows the server's error message, or the fixed fallback text through toStringOr.
            ToastUtils.showAppToast(toStringOr(error.message, "请求出错"));
        }
    }
}

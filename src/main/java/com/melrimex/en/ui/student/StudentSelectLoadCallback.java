/*
 * Carries a student-selection response back to StudentSelectListActivity. It remembers whether the
 * request was a load-more, so that both success and failure apply the same flag.
 */
package com.melrimex.en.ui.student;

import com.app.core.model.Student6Model;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class StudentSelectLoadCallback extends ResultCallback<List<Student6Model>> {
    final StudentSelectListActivity activity;
    final boolean loadMore;

    StudentSelectLoadCallback(StudentSelectListActivity activity, boolean loadMore) {
        this.activity = activity;
        // Fixed for each request, so one callback instance serves exactly one load.
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, List<Student6Model> dataList) {
        // Success goes to activity.onLoadOk. Failure shows error.message or the fallback text, and
        // keeps the request's load-more flag.
        if (ok) {
            activity.onLoadOk(dataList, loadMore);
        } else {
            activity.listDataWrapper.showError(loadMore, CoreUtils.toStringOr(error.message, "加载失败"));
        }
    }
}

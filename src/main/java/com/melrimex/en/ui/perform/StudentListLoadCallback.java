/*
 * Handles the result of a student-list request for the selection activity. On success it passes
 * the list and the loadMore flag to onLoadOk and then writes the headcount into the subtitle. On
 * failure it reports through the activity's list wrapper instead.
 */
package com.melrimex.en.ui.perform;

import android.widget.TextView;

import com.melrimex.teacher.R;
import com.app.core.model.Student6Model;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

/**
 * Receives the student list for the activity; loadMore is passed through unchanged to both the
 * success and the failure path.
 */
class StudentListLoadCallback extends ResultCallback<List<Student6Model>> {
    final StudentSelectListForClassPerformActivity activity;
    final boolean loadMore;

    StudentListLoadCallback(StudentSelectListForClassPerformActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest request, boolean isSuccess, HttpError error, List<Student6Model> result) {
        if (isSuccess) {
            activity.onLoadOk(result, loadMore);
            ((TextView) activity.id(R.id.tv_subtitle)).setText(String.format("班级人数：%d人", CoreUtils.collectionSize(result)));
        } else {
            // The server's error message is shown when present, with the fixed load-failed text as
            // the fallback.
            activity.listDataWrapper.showError(loadMore, CoreUtils.toStringOr(error.message, "加载失败"));
        }
    }
}

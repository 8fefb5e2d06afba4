package com.melrimex.en.ui.student;

import com.app.core.model.Student6Model;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class StudentSelectLoadCallback extends ResultCallback<List<Student6Model>> {
    final StudentSelectListActivity activity;
    final boolean refresh;

    StudentSelectLoadCallback(StudentSelectListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, List<Student6Model> dataList) {
        // Success goes to activity.onLoadOk. Failure shows error.message or the fallback text, and
        // keeps the request's refresh flag.
        if (ok) {
            activity.onLoadOk(dataList, refresh);
        } else {
            activity.listDataWrapper.showError(refresh, CoreUtils.toStringOr(error.message, "加载失败"));
        }
    }
}

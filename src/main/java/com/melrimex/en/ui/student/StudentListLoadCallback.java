/*
 * Handles the class-roster response for StudentListActivity. On success it fills the list and sets
 * the headcount text; on failure it shows an error and keeps the request's load-more flag.
 */
package com.melrimex.en.ui.student;

import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.StudentInClassModel;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class StudentListLoadCallback extends ResultCallback<List<StudentInClassModel>> {

    final StudentListActivity activity;
    final boolean loadMore;

    StudentListLoadCallback(StudentListActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, List<StudentInClassModel> dataList) {
        if (ok) {
            activity.listDataWrapper.setData(dataList, loadMore);
            ((TextView) activity.id(R.id.tv_num)).setText(String.format("班级人数：%d人", CoreUtils.collectionSize(dataList)));
        } else {
            activity.listDataWrapper.showError(loadMore, CoreUtils.toStringOr(error.message, "加载失败"));
        }
    }
}

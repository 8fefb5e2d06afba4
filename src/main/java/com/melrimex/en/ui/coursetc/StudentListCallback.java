/*
 * Receives the student attendance list for the attendance lookup screen. On success it stores the
 * list as the screen's raw data, hands it to the screen's load handler, shows the head count in
 * the subtitle and leaves edit mode. On failure the presenter shows an error.
 */
package com.melrimex.en.ui.coursetc;

import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.StudentInAttendModel;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class StudentListCallback extends ResultCallback<List<StudentInAttendModel>> {
    final TcAttendLookupActivity activity;
    final boolean loadMore;

    StudentListCallback(TcAttendLookupActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest request, boolean isOk, HttpError error, List<StudentInAttendModel> data) {
        if(isOk){
            // Stored first because the batch mark handlers iterate rawData.
            activity.rawData = data;
            activity.onLoadOk(data, loadMore);
            ((TextView)activity.id(R.id.tv_subtitle)).setText(String.format("班级人数：%d人", CoreUtils.collectionSize(data)));
            activity.refreshMode(false);
        }else{
            activity.listDataWrapper.showError(loadMore, CoreUtils.toStringOr(error.message, "加载失败"));
        }
    }
}

/*
 * Delivers the result of one paged video-list request to the list activity: success hands the
 * result list to listDataWrapper.setData, and failure hands listDataWrapper.showError the error
 * message, falling back to a load-failed text.
 */
package com.melrimex.en.ui.video;

import android.view.View;

import com.melrimex.en.model.TeacherTrainVideoListModel;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

/**
 * The loading indicator is hidden on both outcomes. The load-more flag is passed through to the list
 * wrapper.
 */
class VideoListCallback extends ResultCallback<TeacherTrainVideoListModel> {
    final TrainVideoListActivity activity;
    final boolean loadMore;

    VideoListCallback(TrainVideoListActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest req, boolean success, HttpError error, TeacherTrainVideoListModel response) {
        // Hiding first clears the loading view that SearchTextWatcher shows before a reload.
        activity.loading.setVisibility(View.GONE);
        if (success) {
            activity.listDataWrapper.setData(response.getResult(), loadMore);
        } else {
            // error is dereferenced here, so a failed result must carry a non-null HttpError.
            activity.listDataWrapper.showError(loadMore, CoreUtils.toStringOr(error.message, "加载失败"));
        }
    }
};

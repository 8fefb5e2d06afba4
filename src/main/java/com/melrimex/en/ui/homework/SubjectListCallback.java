/*
 * Applies the homework detail response for SubjectListActivity.
 */
package com.melrimex.en.ui.homework;

import com.melrimex.en.model.HomeWorkModel;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class SubjectListCallback extends ResultCallback<HomeWorkModel> {
    final SubjectListActivity activity;
    final boolean loadMore;

    SubjectListCallback(SubjectListActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, HomeWorkModel data) {
        if (success) {
            // Stored before refreshNextButton and setData, so item clicks and the buttons work
            // from the same model.
            activity.data = data;

            activity.refreshNextButton(data);
            // The model's question list becomes the rows, and loadMore is passed through
            // unchanged.
            activity.listDataWrapper.setData(data.getQuestionVOList(), loadMore);
        } else {
            // On failure the presenter shows the error in the same mode, with a fixed text as the
            // fallback.
            activity.listDataWrapper.showError(loadMore, CoreUtils.toStringOr((Object) error.message, "加载失败"));
        }
    }
}

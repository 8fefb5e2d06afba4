/*
 * Handles the homework-comment response for HomeworkSnsListActivity and passes it to the
 * activity's PagedListPresenter. The single OpinionModel returned is wrapped in a one-element
 * list, and the loadMore flag captured at request time is passed back with either the data or the
 * error.
 */
package com.melrimex.en.ui.sns;

import com.melrimex.en.model.OpinionModel;
import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class HomeworkListLoadCallback extends ResultCallback<OpinionModel> {
    final HomeworkSnsListActivity activity;
    final boolean loadMore;

    HomeworkListLoadCallback(HomeworkSnsListActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest httpRequest, boolean success, HttpError error, OpinionModel data) {
        if (success) {
            // A null model becomes a null list, not a list that contains null.
            activity.listDataWrapper.setData(data == null ? null : CoreUtils.listOf(new OpinionModel[]{data}), loadMore);
        } else {
            // On failure the error message is shown, with a fixed fallback text from toStringOr.
            activity.listDataWrapper.showError(loadMore, CoreUtils.toStringOr(error.message, "加载失败"));
        }
    }
}

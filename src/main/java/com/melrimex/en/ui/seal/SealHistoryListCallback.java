package com.melrimex.en.ui.seal;

import com.melrimex.en.model.SealHistoryModel;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

/**
 * Sets a page, or reports the error through the presenter, using the load-more flag captured when
 * the request was made.
 */
class SealHistoryListCallback extends ResultCallback<List<SealHistoryModel>> {
    final SealHistoryActivity activity;
    final boolean loadMore;

    SealHistoryListCallback(SealHistoryActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, List<SealHistoryModel> data) {
        if (ok) {
            activity.listPresenter.setData(data, loadMore);
        } else {
            activity.listPresenter.showError(loadMore, CoreUtils.toStringOr(error.message, "加载失败"));
        }
    }
}

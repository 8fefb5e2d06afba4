package com.melrimex.en.ui.seal;

import com.melrimex.en.model.SealHistoryModel;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

/**
 * Sets a page, or reports the error through the presenter, using the refresh flag captured when
 * the request was made.
 */
class SealHistoryListCallback extends ResultCallback<List<SealHistoryModel>> {
    final SealHistoryActivity activity;
    final boolean isRefresh;

    SealHistoryListCallback(SealHistoryActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, List<SealHistoryModel> data) {
        if (ok) {
            activity.listPresenter.setData(data, isRefresh);
        } else {
            activity.listPresenter.showError(isRefresh, CoreUtils.toStringOr(error.message, "加载失败"));
        }
    }
}

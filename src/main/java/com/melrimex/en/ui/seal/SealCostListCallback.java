package com.melrimex.en.ui.seal;

import com.melrimex.en.model.SealProductCostWrapperModel;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class SealCostListCallback extends ResultCallback<List<SealProductCostWrapperModel>> {
    final SealCostActivity activity;
    final boolean loadMore;

    SealCostListCallback(SealCostActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, List<SealProductCostWrapperModel> data) {
        if (ok) {
            // loadMore is fixed when the request starts, so replace or append follows that
            // request. A failure goes through showError with the same flag.
            activity.listPresenter.setData(data, loadMore);
        } else {
            activity.listPresenter.showError(loadMore, CoreUtils.toStringOr(error.message, "请求失败"));
        }
    }
}

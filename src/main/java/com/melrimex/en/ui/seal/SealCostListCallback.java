package com.melrimex.en.ui.seal;

import com.melrimex.en.model.SealProductCostWrapperModel;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class SealCostListCallback extends ResultCallback<List<SealProductCostWrapperModel>> {
    final SealCostActivity activity;
    final boolean isRefresh;

    SealCostListCallback(SealCostActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, List<SealProductCostWrapperModel> data) {
        if (ok) {
            // isRefresh is fixed when the request starts, so replace or append follows that
            // request. A failure goes through showError with the same flag.
            activity.listPresenter.setData(data, isRefresh);
        } else {
            activity.listPresenter.showError(isRefresh, CoreUtils.toStringOr(error.message, "请求失败"));
        }
    }
}

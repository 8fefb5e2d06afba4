/*
 * Forwards a successful goods page to the second cost screen's onLoadOk, along with the loadMore
 * flag fixed when the request was made. A failure shows the server message as a toast, or a
 * load-failed text as the fallback.
 */
package com.melrimex.en.ui.seal;

import com.melrimex.en.model.SealProductCostWrapperModel;
import com.app.core.prompt.ToastUtils;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class SealCost2ListCallback extends ResultCallback<List<SealProductCostWrapperModel>> {
    final SealCostActivity2 activity;
    final boolean loadMore;

    SealCost2ListCallback(SealCostActivity2 activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, List<SealProductCostWrapperModel> data) {
        if (ok) {
            activity.onLoadOk(data, loadMore);
        } else {
            // No list state is updated on failure; only the toast is shown.
            ToastUtils.showMessage(CoreUtils.toStringOr(error.message, "加载失败"));
        }
    }
}

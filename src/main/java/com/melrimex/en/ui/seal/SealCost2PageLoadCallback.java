/*
 * Receives the goods page requested after a successful header load and passes it to onLoadOk. It
 * reaches both the activity and the loadMore flag through the owning header callback, so the page
 * is always requested after the header.
 */
package com.melrimex.en.ui.seal;

import com.melrimex.en.model.SealProductCostWrapperModel;
import com.app.core.prompt.ToastUtils;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class SealCost2PageLoadCallback extends ResultCallback<List<SealProductCostWrapperModel>> {
    final SealCost2HeaderLoadCallback owner;

    SealCost2PageLoadCallback(SealCost2HeaderLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, List<SealProductCostWrapperModel> data) {
        if (ok) {
            owner.activity.onLoadOk(data, owner.loadMore);
        } else {
            // A failed page only shows a toast, so the header bound just before stays in place.
            ToastUtils.showMessage(CoreUtils.toStringOr(error.message, "加载失败"));
        }
    }
}

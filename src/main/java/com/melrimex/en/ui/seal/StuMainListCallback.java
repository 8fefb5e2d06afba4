/*
 * Delivers a product page to the fragment by unwrapping getResult and passing it to onLoadOk. On
 * failure it reports the error to the fragment's presenter instead, with a request-failed fallback
 * text.
 */
package com.melrimex.en.ui.seal;

import com.melrimex.en.model.SealListModel;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class StuMainListCallback extends ResultCallback<SealListModel> {

    final StuMainSealFragment fragment;
    final boolean loadMore;

    StuMainListCallback(StuMainSealFragment fragment, boolean loadMore) {
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest request, boolean ok, HttpError error, SealListModel data) {
        if(ok){
            // The loadMore flag was captured when the request was made, so the page and any error
            // are reported for that same request.
            fragment.onLoadOk(data.getResult(), loadMore);
        }else{
            fragment.listDataWrapper.showError(loadMore, CoreUtils.toStringOr(error.message, "请求失败"));
        }
    }
}

package com.melrimex.en.ui;

import com.melrimex.en.model.MainPageTcModel;

import org.torbevo.JsonUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

/**
 * loadMore is captured when the request is made, so an error is reported for the right mode,
 * refresh or load-more.
 */
class TcMainLoadCallback extends ResultCallback<String> {

    final TcMainFragment fragment;
    final boolean loadMore;
    TcMainLoadCallback(TcMainFragment fragment, boolean loadMore)
    {
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest httpRequest, boolean isSuccess, HttpError error, String str) {
        if (isSuccess) {
            // The JSON is parsed here from the raw string, not by the HTTP layer.
            MainPageTcModel model = JsonUtils.parseObject(str, MainPageTcModel.class);
            fragment.onLoadOk(model);
        } else {
            fragment.listDataWrapper.showError(loadMore, CoreUtils.toStringOr((Object) error.message, "加载失败"));
        }
    }
}

/*
 * Handles a feed-page response for SnsListActivity. On success it sorts the result list in place
 * by creation time, newest first, and passes it to the presenter with the loadMore flag captured
 * at request time. On failure it shows the error message or a fixed fallback text.
 */
package com.melrimex.en.ui.sns;

import com.melrimex.en.model.SnsItemListModel;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

import java.util.Collections;

import org.torbevo.core.CoreUtils;

class SnsListLoadCallback extends ResultCallback<SnsItemListModel> {
    final SnsListActivity activity;
    final boolean loadMore;

    SnsListLoadCallback(SnsListActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest httpRequest, boolean success, HttpError error, SnsItemListModel data) {
        if (success) {
            // Sorting is skipped when the result is empty, but setData still receives the result.
            if(CoreUtils.isNotEmpty(data.getResult())){
                Collections.sort(data.getResult(), new SnsCreateTimeComparator(this));
            }
            activity.listDataWrapper.setData(data.getResult(), loadMore);
        } else {
            activity.listDataWrapper.showError(loadMore, CoreUtils.toStringOr(error.message, "加载失败"));
        }
    }
}

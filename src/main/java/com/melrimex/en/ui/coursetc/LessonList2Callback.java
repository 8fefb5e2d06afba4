/*
 * Applies a LessonModel2 result from the lesson requests to the lesson select screen. On success
 * the adapter's total count is set from the list size before the presenter receives the data and
 * the loadMore flag. On failure the presenter shows the server message or a fallback text.
 */
package com.melrimex.en.ui.coursetc;

import com.melrimex.en.model.LessonModel2;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class LessonList2Callback extends ResultCallback<List<LessonModel2>> {
    final TcLessonSelectActivity activity;
    final boolean loadMore;

    LessonList2Callback(TcLessonSelectActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest request, boolean isOk, HttpError error, List<LessonModel2> data) {
        if (isOk) {
            activity.lesson2Template.setTotalCount(CoreUtils.collectionSize(data));
            activity.listDataWrapper.setData(data, loadMore);
        } else {
            activity.listDataWrapper.showError(loadMore, CoreUtils.toStringOr(error.message, "加载失败"));
        }
    }
}

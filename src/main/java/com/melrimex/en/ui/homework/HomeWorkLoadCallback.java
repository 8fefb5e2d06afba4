package com.melrimex.en.ui.homework;

import com.melrimex.en.model.HomeWorkModel;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

/**
 * Hands one loaded homework page to the activity's list presenter. loadMore is passed through so
 * the data or error applies to a refresh rather than to a later page.
 */
class HomeWorkLoadCallback extends ResultCallback<HomeWorkModel> {

    final boolean loadMore;

    final SubjectListSubmittedActivity activity;

    HomeWorkLoadCallback(SubjectListSubmittedActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, HomeWorkModel result) {
        if (success) {
            activity.listDataWrapper.setData(result.getQuestionVOList(), loadMore);
        } else {
            // Shows the error's message, with a fixed fallback text when the error has none.
            activity.listDataWrapper.showError(loadMore, CoreUtils.toStringOr((Object) error.message, "加载失败"));
        }
    }
}

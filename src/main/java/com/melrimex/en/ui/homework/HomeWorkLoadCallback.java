package com.melrimex.en.ui.homework;

import com.melrimex.en.model.HomeWorkModel;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

/**
 * Hands one loaded homework page to the activity's list presenter. isRefresh is passed through so
 * the data or error applies to a refresh rather than to a later page.
 */
class HomeWorkLoadCallback extends ResultCallback<HomeWorkModel> {

    final boolean isRefresh;

    final SubjectListSubmittedActivity activity;

    HomeWorkLoadCallback(SubjectListSubmittedActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, HomeWorkModel result) {
        if (success) {
            activity.listDataWrapper.setData(result.getQuestionVOList(), isRefresh);
        } else {
            // Shows the error's message, with a fixed fallback text when the error has none.
            activity.listDataWrapper.showError(isRefresh, CoreUtils.toStringOr((Object) error.message, "加载失败"));
        }
    }
}

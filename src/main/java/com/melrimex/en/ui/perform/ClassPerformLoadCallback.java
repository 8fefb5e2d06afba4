/*
 * Receives one batch of records from TeacherApi.listPerformance and writes it into
 * ClassPerformSnsListActivity's presenter, or reports the failure there.
 */
package com.melrimex.en.ui.perform;

import com.melrimex.en.model.OpinionModel;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

/**
 * Feeds the record list. The load-more flag fixed at request time is handed unchanged to setData and
 * showError.
 */
class ClassPerformLoadCallback extends ResultCallback<List<OpinionModel>> {
    final ClassPerformSnsListActivity activity;
    final boolean loadMore;

    ClassPerformLoadCallback(ClassPerformSnsListActivity classPerformSnsListActivity, boolean isLoadMore) {
        activity = classPerformSnsListActivity;
        loadMore = isLoadMore;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, List<OpinionModel> models) {
        if (success) {
            // Both branches pass the list on as it is, including null; how a null or empty list is
            // shown is left to PagedListPresenter.
            if (models != null) {
                activity.listDataWrapper.setData(models,
                        loadMore);
            } else {
                activity.listDataWrapper.setData(null,
                        loadMore);
            }
        } else {
            // The error text is built by toStringOr from error.message and a fixed load-failure
            // text.
            activity.listDataWrapper.showError(loadMore, CoreUtils.toStringOr(error.message, "加载失败"));
        }
    }
}

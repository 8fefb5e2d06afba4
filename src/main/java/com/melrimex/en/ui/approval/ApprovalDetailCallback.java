/*
 * Delivers the detail request's result to ApprovalDetailActivity: on success it swaps the status
 * view for the content and builds the rows from the model, otherwise it shows status 2 whatever
 * the error.
 */
package com.melrimex.en.ui.approval;

import com.melrimex.en.model.ApprovalModel;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class ApprovalDetailCallback extends ResultCallback<ApprovalModel> {
    final ApprovalDetailActivity activity;

    ApprovalDetailCallback(ApprovalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest req, boolean isSuccess, HttpError error, ApprovalModel model) {
        if (isSuccess) {
            activity.statusUIManager.showContent();
            activity.setupUserInfo(model);
        } else {
            activity.statusUIManager.showStatus(2);
        }
    }
}

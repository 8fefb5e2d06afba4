/*
 * Handles a reload of the homework. A successful response replaces the activity's homework model,
 * rebuilds the pager from its questions and refreshes the submit button. A failed one sets status
 * 2 on the status view and toasts the error message.
 */
package com.melrimex.en.ui.exam;

import com.melrimex.en.model.HomeWorkModel;
import com.app.core.prompt.ToastUtils;

import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.torbevo.http.HttpRequest;
import org.torbevo.view.StatusViewManager;

class HomeworkPagerReloader extends ResultCallback<HomeWorkModel> {
    final SubjectPagerActivity activity;
    final StatusViewManager stateView;

    HomeworkPagerReloader(SubjectPagerActivity activity, StatusViewManager stateView) {
        this.activity = activity;
        this.stateView = stateView;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, HomeWorkModel result) {
        if (success) {
            stateView.showContent();
            // The pager is rebuilt from the new model's question list, not from the one shown
            // before.
            activity.data = result;
            activity.setUpPager(result.getStudentHomeworkQuestions());
            activity.refreshSubmitButton();
        } else {
            stateView.showStatus(2);
            ToastUtils.showAppToast(error.message);
        }
    }
}

/*
 * Handles the homework load response. On success it stores the returned homework on the activity,
 * builds the pager from its question list and refreshes the submit button. On failure it passes
 * status 2 to the status view and toasts the error message.
 */
package com.melrimex.en.ui.exam;

import com.melrimex.en.model.HomeWorkModel;
import com.app.core.prompt.ToastUtils;

import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.torbevo.http.HttpRequest;
import org.torbevo.view.StatusViewManager;

class HomeworkPagerLoader extends ResultCallback<HomeWorkModel> {
    final SubjectPagerActivity activity;
    final StatusViewManager stateView;

    HomeworkPagerLoader(SubjectPagerActivity activity, StatusViewManager stateView) {
        this.activity = activity;
        this.stateView = stateView;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, HomeWorkModel result) {
        if (success) {
            stateView.showContent();
            // The model is stored before the pager is built from its questions.
            activity.data = result;
            activity.setUpPager(result.getStudentHomeworkQuestions());
            activity.refreshSubmitButton();
        } else {
            stateView.showStatus(2);
            ToastUtils.showAppToast(error.message);
        }
    }
}

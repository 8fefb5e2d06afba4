/*
 * Handles the response for a question list to review. On success it wraps the list in a new
 * homework model with status "review", stores that model on the activity, then rebuilds the pager
 * and the submit button. On failure it updates the status view and toasts the error.
 */
package com.melrimex.en.ui.exam;

import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.model.HomeWorkModel;
import com.app.core.prompt.ToastUtils;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.torbevo.http.HttpRequest;
import org.torbevo.view.StatusViewManager;

class AnsweredQuestionsLoader extends ResultCallback<List<AnsweredQuestionModel>> {
    final SubjectPagerActivity activity;
    final StatusViewManager stateView;

    AnsweredQuestionsLoader(SubjectPagerActivity activity, StatusViewManager stateView) {
        this.activity = activity;
        this.stateView = stateView;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, List<AnsweredQuestionModel> result) {
        if (success) {
            stateView.showContent();
            HomeWorkModel myHomeWork = new HomeWorkModel();
            myHomeWork.setStatus("review");
            // classNo is taken from the activity's launch intent extra, not from the response.
            myHomeWork.setClassNo(CoreUtils.getStringExtra(activity.getIntent(), "classNo"));
            myHomeWork.setStudentHomeworkQuestions(result);
            // The model is assigned first, so it is already in place when setUpPager and
            // refreshSubmitButton run.
            activity.data = myHomeWork;
            activity.setUpPager(result);
            activity.refreshSubmitButton();
        } else {
            // Status code 2 goes to the status view, and error.message is shown as a toast.
            stateView.showStatus(2);
            ToastUtils.showAppToast(error.message);
        }
    }
}

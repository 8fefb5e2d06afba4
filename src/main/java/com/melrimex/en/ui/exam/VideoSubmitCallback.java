/*
 * Handles the server's reply to one question's answer submission in the video fragment. The
 * progress dialog is closed whatever the outcome. On success the question data and the status
 * holder are marked answered, and both the attempt count and the review count go up. Otherwise a
 * toast shows the error message or a fixed fallback.
 */
package com.melrimex.en.ui.exam;

import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

/**
 * Review mode: a submitted answer marks the question answered and counts one more attempt.
 */
class VideoSubmitCallback extends ResultCallback<String> {
    final SubjectFragmentForVideo fragment;

    VideoSubmitCallback(SubjectFragmentForVideo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String result) {
        DialogManager.dismissAll(fragment.getActivity2());
        if (success) {
            fragment.data.setAnswerStatus("answered");
            fragment.data.getAnswerQuestion().setStatus("completed");
            fragment.statusHolder.markAnswered();
            // Counts this attempt: a first successful submit moves answerTimes from 0 to 1.
            fragment.data.setAnswerTimes(fragment.data.getAnswerTimes() + 1);
            fragment.commonWrapper.incrementReviewCount();
        } else {
            ToastUtils.showAppToast(CoreUtils.toStringOr(error.message, "提交失败"));
        }
    }
}

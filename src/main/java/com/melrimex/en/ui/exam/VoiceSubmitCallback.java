/*
 * Handles the response to a voice answer submission and always dismisses the fragment's dialogs
 * first. Success updates the local answer, the exam state, the attempt count and the review
 * counter. Failure shows the server message or a fallback text.
 */
package com.melrimex.en.ui.exam;

import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.AsyncExecutor;
import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class VoiceSubmitCallback extends ResultCallback<String> {

    final SubjectFragmentForVoiceRecognition fragment;

    VoiceSubmitCallback(SubjectFragmentForVoiceRecognition fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(HttpRequest request, boolean succeed, HttpError error, String result) {
        DialogManager.dismissAll(fragment.getActivity2());

        if (succeed) {
            // Any exception during the local updates is shown as a toast, and its trace is
            // uploaded by ErrorLogUploadTask instead of escaping the callback. Steps that finished
            // before the failure stay applied.
            try {
                fragment.data.setAnswerStatus("answered");
                fragment.data.getAnswerQuestion().setStatus("completed");
                fragment.statusHolder.markAnswered();
                // Example: answerTimes 2 becomes 3, and the review counter view is incremented to
                // match.
                fragment.data.setAnswerTimes(fragment.data.getAnswerTimes() + 1);
                fragment.commonWrapper.incrementReviewCount();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showAppToast(e.getMessage());
                AsyncExecutor.execute("22", new ErrorLogUploadTask(this, e), null);
            }

        } else {
            ToastUtils.showAppToast(CoreUtils.toStringOr(error.message, "提交失败"));
        }
    }
}

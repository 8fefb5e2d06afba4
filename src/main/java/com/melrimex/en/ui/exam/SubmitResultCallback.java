/*
 * Handles the reply to an answer submission. Dialogs are dismissed either way. On success the
 * local model is marked answered and completed, and the answer count grows by one, for example
 * from 2 to 3. The review count is incremented as well. On failure the server's message is shown
 * as a toast, with "提交失败" as the fallback text.
 */
package com.melrimex.en.ui.exam;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;

class SubmitResultCallback extends ResultCallback<String> {
    final SubjectFragmentForChoiceImage fragment;

    SubmitResultCallback(SubjectFragmentForChoiceImage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(HttpRequest r, boolean success, HttpError error, String data) {
        // Runs before the success check, so the loading dialog closes even when submission fails.
        DialogManager.dismissAll(fragment.getActivity2());
        if (success) {
            fragment.data.setAnswerStatus("answered");
            fragment.data.getAnswerQuestion().setStatus("completed");
            fragment.statusHolder.markAnswered();
            fragment.data.setAnswerTimes(fragment.data.getAnswerTimes() + 1);
            fragment.commonWrapper.incrementReviewCount();
        } else {
            ToastUtils.showAppToast(CoreUtils.toStringOr((Object) error.message, "提交失败"));
        }
    }
}

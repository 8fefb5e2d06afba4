package com.melrimex.en.ui.exam;

import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.greenrobot.eventbus.EventBus;

/**
 * Homework mode: a submitted answer marks the question answered. The flag is posted disabled, so
 * it is not taken as a whole homework submission.
 */
class ChoiceImageSubmitCallback extends ResultCallback<String> {
    final SubjectFragmentForChoiceImage fragment;

    ChoiceImageSubmitCallback(SubjectFragmentForChoiceImage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String result) {
        DialogManager.dismissAll(fragment.getActivity2());
        if (success) {
            fragment.data.setAnswerStatus("answered");
            fragment.data.getAnswerQuestion().setStatus("completed");
            fragment.statusHolder.markAnswered();
            EventBus.getDefault().post(new FlagHolder(false));
        } else {
            ToastUtils.showAppToast(CoreUtils.toStringOr(error.message, "提交失败"));
        }
    }
}

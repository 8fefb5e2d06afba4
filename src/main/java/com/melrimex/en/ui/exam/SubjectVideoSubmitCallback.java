/*
 * Handles the response to SubjectFragmentForVideo's answer submission. Dialogs are always
 * dismissed. Success marks the question answered and completed locally, advances the exam state
 * and posts a FlagHolder built with false. Failure shows the server message or a fallback text.
 */
package com.melrimex.en.ui.exam;

import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;
import org.torbevo.core.CoreUtils;
import org.greenrobot.eventbus.EventBus;

class SubjectVideoSubmitCallback extends ResultCallback<String> {

    final SubjectFragmentForVideo fragment;

    SubjectVideoSubmitCallback(SubjectFragmentForVideo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(HttpRequest request, boolean succeed, HttpError error, String result) {
        // Dismissed before the result is checked, so the progress dialog closes on both success
        // and failure.
        DialogManager.dismissAll(fragment.getActivity2());

        if(succeed){
            fragment.data.setAnswerStatus("answered");
            fragment.data.getAnswerQuestion().setStatus("completed");
            fragment.statusHolder.markAnswered();
            EventBus.getDefault().post(new FlagHolder(false));
        }else{
            ToastUtils.showAppToast(CoreUtils.toStringOr(error.message, "提交失败"));
        }
    }
}

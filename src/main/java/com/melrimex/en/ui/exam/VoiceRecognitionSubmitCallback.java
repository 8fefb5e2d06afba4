/*
 * Handles the reply to a voice-recognition answer submission. It closes any open dialogs. On
 * success it marks the question answered and completed in the fragment's model, calls markAnswered
 * on its exam state, and posts a disabled FlagHolder. On failure it shows a toast with the server
 * message, or with a fallback text when there is no message.
 */
package com.melrimex.en.ui.exam;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

import org.torbevo.core.CoreUtils;
import org.greenrobot.eventbus.EventBus;
import com.app.core.prompt.DialogManager;
import com.app.core.prompt.ToastUtils;

class VoiceRecognitionSubmitCallback extends ResultCallback<String> {
    final SubjectFragmentForVoiceRecognition recognition;

    VoiceRecognitionSubmitCallback(SubjectFragmentForVoiceRecognition straightWrapper) {
        this.recognition = straightWrapper;
    }
    @Override
    public void onResult(HttpRequest request, boolean success, HttpError error, String data1) {
        DialogManager.dismissAll(recognition.getActivity2());
        if (success) {
            recognition.data.setAnswerStatus("answered");

            recognition.data.getAnswerQuestion().setStatus("completed");
            recognition.statusHolder.markAnswered();
            // The flag is false so that subscribers reacting only to enabled flags, such as the
            // pager and the word-mark fragments, do not treat one answer as a submission of the
            // whole homework.
            EventBus.getDefault().post(new FlagHolder(false));
        } else {
            ToastUtils.showAppToast(CoreUtils.toStringOr(error.message, "提交失败"));
        }

    }
}

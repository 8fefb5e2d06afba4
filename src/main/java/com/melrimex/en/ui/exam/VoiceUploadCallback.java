/*
 * Upload callback for the evaluated recording. On success, the upload key becomes the question's
 * answer content and the listener is told to submit through onSelectionChanged(false). onComplete
 * logs the key and shows an upload-failure toast.
 */
package com.melrimex.en.ui.exam;

import com.app.core.AppLog;
import com.app.core.prompt.ToastUtils;
import com.app.core.storage.EmptyUploadCallback;

/**
 * 录音上传成功后，答案内容存上传的 key，再通知提交
 */
class VoiceUploadCallback extends EmptyUploadCallback {
    final VoiceRecognitionPresenter presenter;

    VoiceUploadCallback(VoiceRecognitionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String key) {
        super.onSuccess(key);
        AppLog.logCommon("oss上传录音成功--" + key);
        presenter.answeredQuestion.getAnswerQuestion().setAnswerContent(key);
        // Runs after the answer content is set, so the submit sees the new key.
        presenter.listener.onSelectionChanged(false);
    }

    @Override
    public void onComplete(String key, String error) {
        super.onComplete(key, error);
        AppLog.logCommon("oss上传录音失败--" + key);
        ToastUtils.showAppToast("上传录音失败");
    }
}

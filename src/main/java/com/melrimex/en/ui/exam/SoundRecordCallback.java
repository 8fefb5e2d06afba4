/*
 * Receives speech-recording events, forwards them to the wrapped ResultListener through the
 * superclass, and dismisses the global LoadingDialog on each event that ends a recording. A result
 * is saved locally, uploaded as a log in the background, and then passed to the presenter for
 * grading. A front VAD timeout also stops the presenter's sound SDK.
 */
package com.melrimex.en.ui.exam;

import com.xs.impl.ResultListener;

import org.torbevo.core.AsyncExecutor;
import org.torbevo.core.CoreUtils;
import org.torbevo.AppContextHolder;
import org.torbevo.JsonUtils;
import org.torbevo.soundsdk.LoadingDialog;
import org.torbevo.soundsdk.MainThreadListener;
import com.app.core.prompt.ToastUtils;
import org.json.JSONObject;

class SoundRecordCallback extends MainThreadListener {
    final VoiceRecognitionPresenter presenter;

    SoundRecordCallback(VoiceRecognitionPresenter receiver, ResultListener resultListener) {
        super(resultListener);
        presenter = receiver;
    }

    @Override
    public void onBackVadTimeOut() {
        // Unlike the other overrides, this one does not call super, so the wrapped listener never
        // sees this event.
        LoadingDialog.dismiss();
    }

    @Override
    public void onEnd(int errorCode, String info) {
        super.onEnd(errorCode, info);

        // Zero means success. Any other code is shown raw with its info text, for example "[5]
        // message: ...".
        if (errorCode != 0) {
            ToastUtils.showAppToast("[" + errorCode + "]  message: " + info);
        }

        LoadingDialog.dismiss();
    }

    @Override
    public void onFrontVadTimeOut() {
        // Stops the recorder before hiding the dialog, since no speech arrived within the front
        // VAD window.
        presenter.soundSdk.stop();
        LoadingDialog.dismiss();
    }

    @Override
    public void onPlayCompeleted() {
        super.onPlayCompeleted();
    }

    @Override
    public void onReady() {
        super.onReady();
    }

    @Override
    public void onRecordLengthOut() {
        super.onRecordLengthOut();
        LoadingDialog.dismiss();
    }

    @Override
    public void onRecordStop() {
        super.onRecordStop();
    }

    @Override
    public void onResult(JSONObject json) {
        super.onResult(json);
        LoadingDialog.dismiss();
        // The path is fixed, so each result targets the same file in internal storage.
        String path = AppContextHolder.getContext().getFilesDir() + "/sound_sdk_onResult.json";
        CoreUtils.writeTextFile(path, JsonUtils.toPrettyJsonString(JsonUtils.parseAssocArray(json.toString())));

        // The upload runs on AsyncExecutor so this callback is not held up. No completion callback
        // is given.
        AsyncExecutor.execute("11", new UploadLogTask(this, json), null);

        // The presenter is called last, after the dialog is gone and the log is queued.
        presenter.handleRecognitionResult(json);
    }

    @Override
    public void onUpdateVolume(int volume) {
        super.onUpdateVolume(volume);
    }
}

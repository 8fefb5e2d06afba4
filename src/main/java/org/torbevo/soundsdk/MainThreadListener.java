/*
 * ResultListener adapter that moves every engine callback onto the Android main thread. Each
 * method wraps its arguments in a small task object and posts it to a Handler on the main looper.
 * When that task runs, it reads the package-visible listener field, so a listener changed or
 * nulled in the meantime affects callbacks that are still queued.
 */
package org.torbevo.soundsdk;

import android.os.Handler;
import android.os.Looper;

import com.xs.impl.ResultListener;

import org.json.JSONObject;

public class MainThreadListener implements ResultListener {

    private Handler handler;
    ResultListener listener;

    public MainThreadListener(ResultListener listener) {
        this.listener = listener;
        // The handler is bound to the main looper, not the creating thread, so callbacks reach the
        // main thread wherever this object is built.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void onReady() {
        this.handler.post(new ReadyTask(this));
    }

    public void onUpdateVolume(int volume) {
        this.handler.post(new VolumeTask(this, volume));
    }

    public void onBegin() {
        this.handler.post(new BeginTask(this));
    }

    public void onEnd(int code, String status) {
        this.handler.post(new EndTask(this, code, status));
    }

    public void onResult(JSONObject result) {
        this.handler.post(new ResultTask(this, result));
    }

    /**
     * Only the array reference is queued, so the listener sees the array's contents as they are
     * when the task runs.
     */
    public void onRecordingBuffer(byte[] data, int size) {
        this.handler.post(new RecordingBufferTask(this, data, size));
    }

    public void onFrontVadTimeOut() {
        this.handler.post(new FrontVadTimeoutTask(this));
    }

    public void onBackVadTimeOut() {
        this.handler.post(new BackVadTimeoutTask(this));
    }

    public void onRecordStop() {
        this.handler.post(new RecordStopTask(this));
    }

    public void onPlayCompeleted() {
        this.handler.post(new PlayCompletedTask(this));
    }

    public void onRecordLengthOut() {
        this.handler.post(new RecordLengthOutTask(this));
    }
}

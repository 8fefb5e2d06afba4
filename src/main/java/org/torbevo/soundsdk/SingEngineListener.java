/*
 * Engine listener that, besides posting callbacks to the main thread, keeps its SpeechEvaluator
 * informed. It records readiness and forwards results and end events to the wrapper's overridable
 * hooks.
 */
package org.torbevo.soundsdk;

import com.xs.impl.ResultListener;

import org.json.JSONObject;

class SingEngineListener extends MainThreadListener {

    final EngineInitThread engine;

    SingEngineListener(EngineInitThread engine, ResultListener listener) {
        super(listener);
        this.engine = engine;
    }

    public void onEnd(int code, String status) {
        // The main-thread post is only queued here, while the wrapper's hook runs right away on
        // the calling thread.
        super.onEnd(code, status);
        this.engine.wrapper.onEnd(code, status);
    }

    public void onReady() {
        // The flag is set before the ready event is posted, so the flag is already true when the
        // main thread sees the event.
        this.engine.wrapper.ready = true;
        super.onReady();
    }

    public void onResult(JSONObject result) {
        super.onResult(result);
        this.engine.wrapper.onResult(result);
    }

    public void onUpdateVolume(int volume) {
        super.onUpdateVolume(volume);
    }

}

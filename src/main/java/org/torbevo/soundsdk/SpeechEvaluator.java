/*
 * Speech evaluation wrapper around SingEngine. start launches an EngineInitThread that creates and
 * stores the engine. startEvaluate then sends a start config built from the saved session key.
 * stop and cancel pass straight to the engine, so every call except start needs that thread to
 * have set the engine first. Subclasses get results and end events through onResult and onEnd.
 */
package org.torbevo.soundsdk;

import android.content.Context;

import com.xs.SingEngine;
import com.xs.impl.ResultListener;

import java.io.File;

import org.json.JSONObject;

/**
 * 语音评测
 */
public class SpeechEvaluator {
    private Thread thread;
    SingEngine engine = null;
    private String sessionKey = null;
    /**
     * Set to true by SingEngineListener when the engine reports ready; it is written from the
     * engine's callback thread.
     */
    Boolean ready = false;

    public SpeechEvaluator() {
    }

    /**
     * Returns an "audio" folder under the app's external files directory and creates it if needed;
     * the mkdirs result is not checked.
     */
    public static File getAudioDir(Context context) {
        File audioDir = new File(context.getExternalFilesDir((String) null), "audio");
        if (!audioDir.exists() || !audioDir.isDirectory()) {
            audioDir.mkdirs();
        }

        return audioDir;
    }

    public void cancel() {
        this.engine.cancel();
    }

    public void stop() {
        this.engine.stop();
    }

    /**
     * Hook called by SingEngineListener directly on the engine's callback thread, not on the main
     * thread; empty by default.
     */
    protected void onResult(JSONObject result) {
    }

    protected void onEnd(int code, String status) {
    }

    public void start(Context context, String userId, String userKey, String sessionKey, String appId, long timestamp,
                      File wavFile, String serverApi, ResultListener listener) {
        this.sessionKey = sessionKey;
        this.thread = new EngineInitThread(this, context, appId, timestamp, listener, wavFile, serverApi, userId, userKey);
        this.thread.start();
    }

    public void startEvaluate(String coreType, String refText, boolean feedback) {
        try {
            JSONObject params = new JSONObject();
            params.put("coreType", coreType);
            params.put("refText", refText);
            // Fixed options: rank 100 and symbol 1 are sent with every request, while coreType,
            // refText and feedback come from the caller.
            params.put("rank", 100);
            params.put("symbol", 1);
            params.put("feedback", feedback);
            JSONObject cfg = this.engine.buildStartJson(this.sessionKey, params);
            this.engine.setStartCfg(cfg);
            this.engine.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

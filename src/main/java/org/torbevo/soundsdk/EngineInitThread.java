/*
 * Background thread that builds and configures the SingEngine for a SpeechEvaluator, so this setup
 * stays off the caller's thread. It stores the engine in the wrapper's field, sets auth, a
 * SingEngineListener, cloud server type, the wav output path, an optional server API and the
 * offline source, then applies the user config and creates the engine. Later calls on the wrapper
 * depend on that field being set.
 */
package org.torbevo.soundsdk;

import android.content.Context;

import com.constraint.CoreProvideTypeEnum;
import com.constraint.OffLineSourceEnum;
import com.xs.SingEngine;
import com.xs.impl.ResultListener;

import java.io.File;

import org.json.JSONObject;

class EngineInitThread extends Thread {

    final SpeechEvaluator wrapper;
    final Context context;
    final String appId;
    final long timestamp;
    final ResultListener listener;
    final File wavFile;
    final String serverApi;
    final String userId;
    final String userKey;

    EngineInitThread(SpeechEvaluator wrapper, Context context, String appId, long timestamp, ResultListener listener,
                     File wavFile, String serverApi, String userId, String userKey) {
        this.wrapper = wrapper;
        this.context = context;
        this.appId = appId;
        this.timestamp = timestamp;
        this.listener = listener;
        this.wavFile = wavFile;
        this.serverApi = serverApi;
        this.userId = userId;
        this.userKey = userKey;
    }

    public void run() {
        try {
            // The engine is stored on the wrapper before it is configured. The wrapper's stop,
            // cancel and startEvaluate use this field.
            this.wrapper.engine = SingEngine.newInstance(this.context);
            this.wrapper.engine.setAuthInfo(this.appId, this.timestamp);
            this.wrapper.engine.setListener(new SingEngineListener(this, this.listener));
            this.wrapper.engine.setServerType(CoreProvideTypeEnum.CLOUD);
            this.wrapper.engine.setWavPath(this.wavFile.getAbsolutePath());
            // A null or empty serverApi leaves the engine's own server setting untouched.
            if (this.serverApi != null && !"".equals(this.serverApi)) {
                this.wrapper.engine.setServerAPI(this.serverApi);
            }

            this.wrapper.engine.setOffLineSource(OffLineSourceEnum.SOURCE_EN);
            JSONObject cfg = this.wrapper.engine.buildInitJson(this.userId, this.userKey);
            this.wrapper.engine.setNewCfg(cfg);
            this.wrapper.engine.createEngine();
        } catch (Exception e) {
            e.printStackTrace();
            // Any setup failure is reported as end code -1 with the exception text. The new
            // listener posts this to the caller's listener on the main thread and also calls the
            // wrapper's onEnd.
            new SingEngineListener(this, this.listener).onEnd(-1, e.toString());
        }

    }
}

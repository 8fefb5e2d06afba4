/*
 * Stand-in for the SingSound speech-scoring SDK (com.xs), which is not public. Only the members
 * this project calls. The microphone and the cloud scoring are a device and a service that are
 * not here, so this engine:
 * - createEngine(): onReady(), or onEnd(60001, ...) when no app key / init config was given;
 * - start(): checks the start config (onEnd(60002, ...) without a refText), notes the time, onBegin();
 * - stop(): on a worker thread writes the "recording" (a silent 16 kHz mono WAV as long as it
 *   lasted) into the wav path, then onRecordStop(), onResult(json), onEnd(0, "");
 * - cancel(): ends a recording without result.
 * The score comes from the input it has: the refText and how long the speaker recorded. Each
 * word needs MILLIS_PER_WORD of speech; a word covered fully scores 100, half 50, not at all 0;
 * "pron" is the mean of the word scores. Result: {"tokenId", "refText", "audioUrl" (the WAV
 * file), "result": {"pron", "details": [{"char", "score"}...]}}.
 */
package com.xs;

import android.content.Context;

import com.constraint.CoreProvideTypeEnum;
import com.constraint.OffLineSourceEnum;
import com.xs.impl.ResultListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SingEngine {
    public static final long MILLIS_PER_WORD = 400;
    private static final int SAMPLE_RATE = 16000;

    private ResultListener listener;
    private String appKey;
    private String wavPath;
    private JSONObject initCfg;
    private JSONObject startCfg;
    private boolean created;
    private volatile boolean recording;
    private long startTime;

    private SingEngine() {
    }

    public static SingEngine newInstance(Context context) {
        return new SingEngine();
    }

    public void setAuthInfo(String appKey, long timestamp) {
        this.appKey = appKey;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void setServerType(CoreProvideTypeEnum type) {
    }

    public void setWavPath(String wavPath) {
        this.wavPath = wavPath;
    }

    public void setServerAPI(String serverApi) {
    }

    public void setOffLineSource(OffLineSourceEnum source) {
    }

    public JSONObject buildInitJson(String userId, String userKey) throws JSONException {
        JSONObject cfg = new JSONObject();
        cfg.put("userId", userId);
        cfg.put("userKey", userKey);
        return cfg;
    }

    public void setNewCfg(JSONObject cfg) {
        this.initCfg = cfg;
    }

    public void createEngine() {
        if (appKey == null || appKey.isEmpty() || initCfg == null) {
            listener.onEnd(60001, "engine not created: no app key or init config");
            return;
        }
        created = true;
        listener.onReady();
    }

    public JSONObject buildStartJson(String userId, JSONObject request) throws JSONException {
        JSONObject cfg = new JSONObject();
        cfg.put("userId", userId);
        cfg.put("request", request);
        return cfg;
    }

    public void setStartCfg(JSONObject cfg) {
        this.startCfg = cfg;
    }

    public void start() {
        if (!created) {
            listener.onEnd(60001, "engine not created");
            return;
        }
        JSONObject request = startCfg == null ? null : startCfg.optJSONObject("request");
        if (request == null || request.optString("refText", "").trim().isEmpty()) {
            listener.onEnd(60002, "refText is empty");
            return;
        }
        startTime = System.currentTimeMillis();
        recording = true;
        listener.onBegin();
    }

    public void stop() {
        if (!recording) return;
        recording = false;
        final long millis = System.currentTimeMillis() - startTime;
        final JSONObject request = startCfg.optJSONObject("request");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String tokenId = Long.toHexString(startTime) + Integer.toHexString((int) millis);
                    File wav = writeSilentWav(tokenId, millis);
                    listener.onRecordStop();
                    listener.onResult(score(tokenId, request.optString("refText"), millis, wav));
                    listener.onEnd(0, "");
                } catch (Exception e) {
                    listener.onEnd(60003, "evaluation failed: " + e.getMessage());
                }
            }
        }).start();
    }

    public void cancel() {
        recording = false;
    }

    static JSONObject score(String tokenId, String refText, long millis, File wav) throws JSONException {
        List<String> words = new ArrayList<>();
        for (String w : refText.trim().split("\\s+")) {
            String clean = w.replaceAll("[^A-Za-z0-9'\\-]", "");
            if (!clean.isEmpty()) words.add(clean);
        }
        double covered = (double) millis / MILLIS_PER_WORD;
        JSONArray details = new JSONArray();
        int sum = 0;
        for (int i = 0; i < words.size(); i++) {
            int s = (int) Math.round(Math.max(0, Math.min(1, covered - i)) * 100);
            sum += s;
            JSONObject d = new JSONObject();
            d.put("char", words.get(i));
            d.put("score", s);
            details.put(d);
        }
        JSONObject result = new JSONObject();
        result.put("pron", words.isEmpty() ? 0 : Math.round((float) sum / words.size()));
        result.put("details", details);
        JSONObject json = new JSONObject();
        json.put("tokenId", tokenId);
        json.put("refText", refText);
        json.put("audioUrl", wav == null ? "" : wav.getAbsolutePath());
        json.put("result", result);
        return json;
    }

    private File writeSilentWav(String tokenId, long millis) throws IOException {
        if (wavPath == null) return null;
        File dir = new File(wavPath);
        dir.mkdirs();
        File f = new File(dir, tokenId + ".wav");
        int dataLen = (int) (SAMPLE_RATE * millis / 1000) * 2;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(f))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + dataLen));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));   // PCM
            out.writeShort(Short.reverseBytes((short) 1));   // mono
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(dataLen));
            out.write(new byte[dataLen]);
        }
        return f;
    }
}

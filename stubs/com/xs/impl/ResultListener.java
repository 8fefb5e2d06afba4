/*
 * Stand-in for the SingSound speech-scoring SDK (com.xs), which is not public. Only the members
 * this project calls. See com.xs.SingEngine.
 */
package com.xs.impl;

import org.json.JSONObject;

public interface ResultListener {
    void onReady();

    void onUpdateVolume(int volume);

    void onBegin();

    void onEnd(int code, String message);

    void onResult(JSONObject result);

    void onRecordingBuffer(byte[] data, int size);

    void onFrontVadTimeOut();

    void onBackVadTimeOut();

    void onRecordStop();

    void onPlayCompeleted();

    void onRecordLengthOut();
}

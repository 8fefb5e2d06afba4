/*
 * Stores a fetched sound token model in the static SoundConfig.soundToken when the request
 * succeeds. On failure the previous value is kept and nothing is reported.
 */
package com.melrimex.en.ui;

import com.melrimex.teacher.SoundConfig;
import com.melrimex.en.model.SoundTokenModel;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class SoundTokenCallback2 extends ResultCallback<SoundTokenModel> {
	
	final StuMainActivity activity;

    SoundTokenCallback2(StuMainActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onResult(HttpRequest req, boolean isOk, HttpError err, SoundTokenModel model) {
        if (isOk) {
            // This is shared static state, so any reader of SoundConfig sees the latest successful
            // token.
            SoundConfig.soundToken = model;
        }
    }
}

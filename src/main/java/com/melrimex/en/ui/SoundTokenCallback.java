/*
 * Stores a fetched sound token in the static SoundConfig.soundToken field when the request
 * succeeds, where any code can read it. On failure the previous value stays in place.
 */
package com.melrimex.en.ui;

import com.melrimex.teacher.SoundConfig;
import com.melrimex.en.model.SoundTokenModel;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class SoundTokenCallback extends ResultCallback<SoundTokenModel> {

    final TcMainActivity activity;
    SoundTokenCallback(TcMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest httpRequest, boolean isSuccess, HttpError error, SoundTokenModel soundTokenModel) {
        if(isSuccess){
            SoundConfig.soundToken = soundTokenModel;
        }
    }
}

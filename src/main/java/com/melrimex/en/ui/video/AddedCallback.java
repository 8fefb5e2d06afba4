/*
 * Receives a string HTTP result for TrainVideoActivity and sets its numAdded flag to true on
 * success; a failed request leaves the flag as it was.
 */
package com.melrimex.en.ui.video;

import org.torbevo.http.HttpRequest;
import org.torbevo.http.callback.HttpError;
import org.torbevo.http.callback.ResultCallback;

class AddedCallback extends ResultCallback<String> {
    final TrainVideoActivity activity;
    AddedCallback(TrainVideoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(HttpRequest req, boolean success, HttpError e, String response) {
        if (success) {
            activity.numAdded = true;
        }
    }
}

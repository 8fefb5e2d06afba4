/*
 * Receives the result of a video-info lookup. On success it stores the duration on the thumb model
 * and shows it in the given TextView with an "s" suffix. A failure only prints the stack trace,
 * and only when an exception is supplied.
 */
package com.melrimex.en.ui.feedback;

import android.widget.TextView;

import org.torbevo.model.ThumbModel;
import org.torbevo.video.info.InfoCallback;
import org.torbevo.video.info.VideoInfo;

class DurationCallback implements InfoCallback {
    final BaseMediaEditActivity activity;
    final ThumbModel model;
    final TextView durationView;

    DurationCallback(BaseMediaEditActivity activity, ThumbModel model, TextView durationView) {
        this.activity = activity;
        this.model = model;
        this.durationView = durationView;
    }

    @Override
    public void onResult(boolean isSuccess, VideoInfo info, Exception error) {
        if(isSuccess){
            model.duration = info.duration;
            // The value is shown without rounding or conversion, so a duration of 12 appears as
            // "12s".
            durationView.setText(info.duration+"s");
        }else{
            if(error != null){
                error.printStackTrace();
            }
        }
    }
}

/*
 * Receives the result of an asynchronous media-info lookup and writes the audio duration into a
 * TextView as seconds with an "s" suffix. It does this only when the view is still tagged with the
 * path that was looked up.
 */
package com.melrimex.en.ui.sns;

import android.widget.TextView;

import org.torbevo.video.info.InfoCallback;
import org.torbevo.video.info.VideoInfo;

class AudioDurationLoadListener implements InfoCallback {
    final SnsMediaViewHolder holder;
    final String path;
    final TextView durationView;

    AudioDurationLoadListener(SnsMediaViewHolder holder, String path, TextView durationView) {
        this.holder = holder;
        this.path = path;
        this.durationView = durationView;
    }

    @Override
    public void onResult(boolean success, VideoInfo info, Exception e) {
        // only update if the view still shows the same audio
        if (success && path.equals(durationView.getTag())) {
            durationView.setText(info.duration + "s");
        }
    }
}

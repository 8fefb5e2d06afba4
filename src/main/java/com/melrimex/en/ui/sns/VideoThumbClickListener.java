/*
 * Opens VideoPlayActivity3 for one feed video when its play icon is clicked. It passes the video's
 * full path and snapshot thumbnail, with null as the last argument.
 */
package com.melrimex.en.ui.sns;

import android.view.View;

import com.melrimex.en.ui.video.VideoPlayActivity3;
import com.app.core.UICallback;

import org.torbevo.model.ThumbModel;

class VideoThumbClickListener extends UICallback {
    final SnsMediaViewHolder holder;
    final String path;
    final ThumbModel media;

    VideoThumbClickListener(SnsMediaViewHolder holder, String path, ThumbModel media) {
        this.holder = holder;
        this.path = path;
        this.media = media;
    }

    @Override
    public void onClick(View v) {
        holder.getActivity().startActivity(VideoPlayActivity3.getStartIntent(holder.getActivity(), path, media.thumb, null));
    }
}

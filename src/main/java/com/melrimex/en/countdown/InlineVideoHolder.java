package com.melrimex.en.countdown;

import android.app.Activity;

import com.melrimex.en.utils.VideoWrapper;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The inline player of a question or answer video: VideoWrapper under the name its callers use.
 */
public class InlineVideoHolder extends VideoWrapper {

    public InlineVideoHolder(Activity activity, StandardGSYVideoPlayer player, int corner, String url, String thumbUrl, int position) {
        super(activity, player, corner, url, thumbUrl, position);
    }
}

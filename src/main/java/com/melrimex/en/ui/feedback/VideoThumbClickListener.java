/*
 * Opens VideoPlayActivity3 for a tapped video thumbnail. It passes the thumb's path and its
 * snapshot image, with null as the last argument.
 */
package com.melrimex.en.ui.feedback;

import android.view.View;

import com.melrimex.en.ui.video.VideoPlayActivity3;
import com.app.core.UICallback;

import org.torbevo.model.ThumbModel;

class VideoThumbClickListener extends UICallback {
    final BaseMediaEditActivity activity;
    final ThumbModel thumb;
    VideoThumbClickListener(BaseMediaEditActivity activity, ThumbModel thumb){
        this.activity = activity;
        this.thumb = thumb;
    }
    @Override
    public void onClick(View v) {
        activity.getActivity().startActivity(VideoPlayActivity3.getStartIntent(activity.getActivity(), thumb.path, thumb.thumb, null));
    }
}

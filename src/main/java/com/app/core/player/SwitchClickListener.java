/*
 * Click handler that acts only while the video is playing: it saves the video's state, registers
 * the video as the manager's last listener, then opens the detail activity.
 */
package com.app.core.player;

import android.app.Activity;
import android.view.View;

class SwitchClickListener implements View.OnClickListener {
    final SwitchVideo video;

    SwitchClickListener(SwitchVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        if (video.isInPlayingState()) {
            SwitchHelper.saveState(video);
            video.getGSYVideoManager().setLastListener(video);
            // The cast requires the video's context to be an Activity.
            SwitchDetailActivity.startTActivity((Activity) video.getContext(), video);
        }
    }
}

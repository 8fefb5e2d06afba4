/*
 * Toggles playback in TestVideoViewActivity4, swapping the button icon and stopping or restarting
 * the progress loop that message 0 drives on the activity's UIHandler.
 */
package com.melrimex.en.test.video;

import android.view.View;

import com.melrimex.teacher.R;

class PlayPauseClickListener implements View.OnClickListener {
    final TestVideoViewActivity4 activity;

    PlayPauseClickListener(final TestVideoViewActivity4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Pausing removes the pending message 0, so the time labels and seek bar freeze. Resuming
        // sends it once, which restarts the 500 ms refresh cycle.
        if(activity.videoView.isPlaying()){
            activity.pause_img.setImageResource(R.drawable.vv_player_play);
            activity.videoView.pause();
            activity.UIHandler.removeMessages(0);
        }else{
            activity.pause_img.setImageResource(R.drawable.vv_player_pause);
            activity.videoView.start();
            activity.UIHandler.sendEmptyMessage(0);
        }
    }
}

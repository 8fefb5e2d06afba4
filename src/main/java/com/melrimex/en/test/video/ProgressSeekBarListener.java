/*
 * Links the playback seek bar to the video. While the thumb is dragged, the refresh loop is halted
 * so it cannot pull the thumb back. On release, the video seeks to the thumb and the loop
 * restarts.
 */
package com.melrimex.en.test.video;

import android.widget.SeekBar;

class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final TestVideoViewActivity4 activity;

    ProgressSeekBarListener(final TestVideoViewActivity4 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so this also runs on every loop update and on drags alike.
        activity.formatTime( activity.time_current_tv, (long) progress);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.UIHandler.removeMessages(0);

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // Progress is already in milliseconds, because PlaybackProgressHandler sets the max to the
        // duration.
        activity.videoView.seekTo(progress);
        activity.UIHandler.sendEmptyMessage(0);
    }
}

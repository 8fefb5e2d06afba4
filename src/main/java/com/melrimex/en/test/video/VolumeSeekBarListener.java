/*
 * Writes the volume seek bar position straight to the music stream on every change, whether from a
 * drag or from changeVolume calling setProgress. Flag 0 keeps the system volume panel hidden, and
 * the tracking callbacks need no action.
 */
package com.melrimex.en.test.video;

import android.media.AudioManager;
import android.widget.SeekBar;

class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final TestVideoViewActivity4 activity;

    VolumeSeekBarListener(final TestVideoViewActivity4 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}

/*
 * Mirrors the original-audio player's state on its play button and on the presenter's playbackBusy
 * flag. RecordPlayClickListener reads that flag to refuse playing the recording while this audio
 * is active.
 */
package com.melrimex.en.ui.exam;

import com.melrimex.teacher.R;

import org.torbevo.audio.player.AudioPlayer;

class OriginalPlayCallback implements AudioPlayer.PlayerCallback {
    final OriginalPlayClickListener owner;

    OriginalPlayCallback(OriginalPlayClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared() {
        // The flag is set only once playback is ready, not when play is requested.
        owner.presenter.playbackBusy = true;
        owner.playButton.setImageResource(R.drawable.ic_subject_audio_blue_pause);
    }

    @Override
    public void onComplete() {
        owner.presenter.playbackBusy = false;
        owner.playButton.setImageResource(R.drawable.ic_subject_audio_blue_play2);
    }

    @Override
    public void onPause() {
        // Pause and resume change only the icon. The click listener updates playbackBusy itself
        // for those cases.
        owner.playButton.setImageResource(R.drawable.ic_subject_audio_blue_play2);
    }

    @Override
    public void onResume() {
        owner.playButton.setImageResource(R.drawable.ic_subject_audio_blue_pause);
    }

    @Override
    public void onError() {
        // Treating an error as completion clears the busy flag, so the recording button is not
        // blocked for good.
        onComplete();
    }
}

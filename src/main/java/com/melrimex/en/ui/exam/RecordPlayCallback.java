/*
 * Mirrors the recording player's state on its button and on the presenter's playing flag.
 * OriginalPlayClickListener checks that flag before starting the original audio. An error is
 * handled like completion, resetting both the flag and the icon.
 */
package com.melrimex.en.ui.exam;

import com.melrimex.teacher.R;

import org.torbevo.audio.player.AudioPlayer;

class RecordPlayCallback implements AudioPlayer.PlayerCallback {
    final RecordPlayClickListener owner;

    RecordPlayCallback(RecordPlayClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared() {
        // Set only when playback is prepared, so a failed start never marks the recording as
        // playing.
        owner.presenter.playing = true;
        owner.playButton.setImageResource(R.drawable.ic_subject_audio_blue_pause);
    }

    @Override
    public void onComplete() {
        owner.presenter.playing = false;
        // Uses the plain play icon, while the original-audio callback uses the play2 variant.
        owner.playButton.setImageResource(R.drawable.ic_subject_audio_blue_play);
    }

    @Override
    public void onPause() {
        owner.playButton.setImageResource(R.drawable.ic_subject_audio_blue_play);
    }

    @Override
    public void onResume() {
        owner.playButton.setImageResource(R.drawable.ic_subject_audio_blue_pause);
    }

    @Override
    public void onError() {
        onComplete();
    }
}

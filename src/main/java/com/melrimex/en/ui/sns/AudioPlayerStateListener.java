/*
 * Maps player state callbacks onto the play-button icon of the owning AudioPlayClickListener.
 * Prepared and resume show the pause icon, while complete, pause and error show the play icon.
 */
package com.melrimex.en.ui.sns;

import com.melrimex.teacher.R;

import org.torbevo.audio.player.AudioPlayer;

class AudioPlayerStateListener implements AudioPlayer.PlayerCallback {
    final AudioPlayClickListener parent;

    AudioPlayerStateListener(AudioPlayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError() {
        // An error is routed through onComplete, so a failed clip shows the play icon again.
        onComplete();
    }

    @Override
    public void onResume() {
        onPrepared();
    }

    @Override
    public void onComplete() {
        parent.playButton.setImageResource(R.drawable.ic_play1);
    }

    @Override
    public void onPause() {
        onComplete();
    }

    @Override
    public void onPrepared() {
        parent.playButton.setImageResource(R.drawable.ic_pause1);
    }
}

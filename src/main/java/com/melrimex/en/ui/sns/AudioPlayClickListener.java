/*
 * Toggles playback of one audio clip on each click, based on the AudioPlayer state for a key. A
 * playing clip is paused and a paused clip is resumed. In any other state, playback of the path
 * starts with a new AudioPlayerStateListener that switches the play-button icon.
 */
package com.melrimex.en.ui.sns;

import android.view.View;
import android.widget.ImageView;

import com.app.core.UICallback;

import org.torbevo.audio.player.AudioPlayer;

class AudioPlayClickListener extends UICallback {
    final SnsMediaViewHolder holder;
    final String audioKey;
    final String audioPath;
    final ImageView playButton;

    AudioPlayClickListener(SnsMediaViewHolder holder, String audioKey, String audioPath, ImageView playButton) {
        this.holder = holder;
        this.audioKey = audioKey;
        this.audioPath = audioPath;
        this.playButton = playButton;
    }

    @Override
    public void onClick(View v) {
        if (AudioPlayer.isPlaying(audioKey)) {
            AudioPlayer.pause(audioKey);
        } else if (AudioPlayer.isPaused(audioKey)) {
            AudioPlayer.resume(audioKey);
        } else {
            // A state listener is created only on this branch; the pause and resume branches pass
            // no listener.
            AudioPlayer.play(audioKey, audioPath, new AudioPlayerStateListener(this));
        }
    }
}

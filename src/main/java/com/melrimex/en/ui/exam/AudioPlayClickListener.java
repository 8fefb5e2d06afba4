/*
 * Toggles playback of one audio choice on click. It stops the audio if it is playing, resumes it
 * if paused, and otherwise starts it with a state listener that keeps the icon in step.
 */
package com.melrimex.en.ui.exam;

import android.view.View;
import android.widget.ImageView;

import com.app.core.UICallback;

import org.torbevo.audio.player.AudioPlayer;

class AudioPlayClickListener extends UICallback {
    final ChoiceSectionPresenter.AudioChoiceAdapter adapter;
    final String cacheKey;
    final String audioUrl;
    final ImageView playIcon;

    AudioPlayClickListener(ChoiceSectionPresenter.AudioChoiceAdapter adapter, String cacheKey, String audioUrl, ImageView playIcon) {
        this.adapter = adapter;
        this.cacheKey = cacheKey;
        this.audioUrl = audioUrl;
        this.playIcon = playIcon;
    }

    @Override
    public void onClick(View v) {
        // Every check uses this row's own cache key, so another row's playback state does not
        // decide which branch runs.
        if (AudioPlayer.isPlaying(cacheKey)) {
            AudioPlayer.release();
        } else if (AudioPlayer.isPaused(cacheKey)) {
            AudioPlayer.resume(cacheKey);
        } else {
            AudioPlayer.play(cacheKey, audioUrl, new AudioPlayStateListener(this));
        }
    }
}

/*
 * Toggles playback of the user's local recording under cacheKey, refusing to play while the
 * original audio is busy. Pause and resume update presenter.playing directly. A fresh play leaves
 * that flag to RecordPlayCallback.
 */
package com.melrimex.en.ui.exam;

import android.view.View;
import android.widget.ImageView;

import com.app.core.UICallback;
import com.app.core.prompt.ToastUtils;

import org.torbevo.audio.player.AudioPlayer;

class RecordPlayClickListener extends UICallback {
    final VoiceRecognitionPresenter presenter;
    final String cacheKey;
    final String audioUrl;
    final ImageView playButton;

    RecordPlayClickListener(VoiceRecognitionPresenter presenter, String cacheKey, String localFilepath, ImageView playButton) {
        this.presenter = presenter;
        this.cacheKey = cacheKey;
        // The field is named audioUrl but receives the local file path, which is passed to the
        // player as the source.
        this.audioUrl = localFilepath;
        this.playButton = playButton;
    }

    @Override
    public void onClick(View v) {
        if (presenter.playbackBusy) {
            ToastUtils.showMessage("原声正在播放");
            return;
        }

        if (AudioPlayer.isPlaying(cacheKey)) {
            AudioPlayer.pause(cacheKey);
            presenter.playing = false;
        } else if (AudioPlayer.isPaused(cacheKey)) {
            AudioPlayer.resume(cacheKey);
            presenter.playing = true;
        } else {
            AudioPlayer.play(cacheKey, audioUrl, new RecordPlayCallback(this));
        }
    }
}

/*
 * Toggles playback of the question's original audio, keyed by cacheKey. It does nothing when the
 * URL is blank or the activity reports the "assign" exam mode. It refuses to play while the
 * presenter's recording is playing. Otherwise it pauses, resumes or starts playback depending on
 * the player's current state for that key.
 */
package com.melrimex.en.ui.exam;

import android.view.View;
import android.widget.ImageView;

import com.app.core.UICallback;
import com.app.core.prompt.ToastUtils;

import org.torbevo.audio.player.AudioPlayer;
import org.torbevo.core.CoreUtils;

class OriginalPlayClickListener extends UICallback {
    final VoiceRecognitionPresenter presenter;
    final String audioUrl;
    final String cacheKey;
    final ImageView playButton;

    OriginalPlayClickListener(VoiceRecognitionPresenter presenter, String audioUrl, String cacheKey, ImageView playButton) {
        this.presenter = presenter;
        this.audioUrl = audioUrl;
        this.cacheKey = cacheKey;
        this.playButton = playButton;
    }

    @Override
    public void onClick(View v) {
        if (CoreUtils.isBlank(audioUrl)) {
            return;
        }
        if (presenter.getActivity() instanceof ExamModeProvider && ((ExamModeProvider) presenter.getActivity()).getExamMode().equals("assign")) {
            return;
        }

        // presenter.playing is owned by the recording playback. Checking it keeps the two audios
        // from playing at once.
        if (presenter.playing) {
            ToastUtils.showMessage("录音正在播放");
            return;
        }

        if (AudioPlayer.isPlaying(cacheKey)) {
            AudioPlayer.pause(cacheKey);
            // The callback's onPause does not touch playbackBusy, so the flag is cleared here.
            presenter.playbackBusy = false;
        } else if (AudioPlayer.isPaused(cacheKey)) {
            AudioPlayer.resume(cacheKey);
            presenter.playbackBusy = true;
        } else {
            // A fresh start leaves playbackBusy to the callback's onPrepared.
            AudioPlayer.play(cacheKey, audioUrl, new OriginalPlayCallback(this));
        }
    }
}

/*
 * Mirrors player events onto the choice's play icon. Prepared and resumed show the pause drawable,
 * while completion, pause and error all show the play drawable.
 */
package com.melrimex.en.ui.exam;

import com.melrimex.teacher.R;

import org.torbevo.audio.player.AudioPlayer;

class AudioPlayStateListener implements AudioPlayer.PlayerCallback {
    /**
     * Gives access to the icon to update; a new listener is made each time playback is started.
     */
    final AudioPlayClickListener holder;

    AudioPlayStateListener(AudioPlayClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onError() {
        onComplete();
    }

    @Override
    public void onResume() {
        onPrepared();
    }

    @Override
    public void onComplete() {
        holder.playIcon.setImageResource(R.drawable.ic_subject_audio_answer_play);
    }

    @Override
    public void onPause() {
        onComplete();
    }

    @Override
    public void onPrepared() {
        holder.playIcon.setImageResource(R.drawable.ic_subject_audio_answer_pause);
    }
}

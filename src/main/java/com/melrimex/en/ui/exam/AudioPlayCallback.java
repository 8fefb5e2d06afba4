/*
 * Keeps an audio button's icon in step with the player. Prepared and resumed playback show the
 * pause icon, while completed, paused and failed playback show the play icon.
 */
package com.melrimex.en.ui.exam;

import com.melrimex.teacher.R;

import org.torbevo.audio.player.AudioPlayer;

class AudioPlayCallback implements AudioPlayer.PlayerCallback {

	final AudioClickListener owner;
	AudioPlayCallback(AudioClickListener listener) {
		this.owner = listener;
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
		owner.playIcon.setImageResource(R.drawable.ic_subject_audio_answer_play);
	}

	@Override
	public void onPause() {
		onComplete();
	}

	@Override
	public void onPrepared() {
		owner.playIcon.setImageResource(R.drawable.ic_subject_audio_answer_pause);
	}
}

/*
 * Toggles playback of one audio clip on each tap. A playing clip pauses, a paused one resumes, and
 * any other state starts new playback under audioKey, with AudioPlayCallback swapping the icons on
 * playIcon.
 */
package com.melrimex.en.ui.exam;

import android.view.View;
import android.widget.ImageView;

import com.app.core.UICallback;

import org.torbevo.audio.player.AudioPlayer;

class AudioClickListener extends UICallback {

	final SubjectFragmentForWordMark fragment;
	final String audioUrl;
	final String audioKey;
	final ImageView playIcon;
	AudioClickListener(SubjectFragmentForWordMark fragment, String audioUrl, String audioKey, ImageView playIcon) {
		this.fragment = fragment;
		this.audioUrl = audioUrl;
		this.audioKey = audioKey;
		this.playIcon = playIcon;
	}

	@Override
	public void onClick(View v) {
		if(AudioPlayer.isPlaying(audioUrl)){
			AudioPlayer.pause(audioUrl);
		}else if(AudioPlayer.isPaused(audioUrl)){
			AudioPlayer.resume(audioUrl);
		}else{
			AudioPlayer.play(audioUrl, audioKey, new AudioPlayCallback(this));
		}
	}

}

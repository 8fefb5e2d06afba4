/*
 * Keeps a play icon in step with AudioPlayer events: prepare and resume show an animated playing
 * GIF, while completion, error and pause restore the static play image.
 */
package com.melrimex.en.ui.exam;

import android.app.Activity;

import com.melrimex.teacher.R;
import com.bumptech.glide.Glide;

import org.torbevo.audio.player.AudioPlayer;

class AudioPlayStateCallback implements AudioPlayer.PlayerCallback {
    final AudioPlayClickListener2 owner;

    AudioPlayStateCallback(AudioPlayClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared() {
        // Glide is bound to the question view's host activity, so the GIF load follows that
        // activity's lifecycle.
        Activity activity = owner.owner.getActivity();
        Glide.with(activity).asGif()
                .load(R.drawable.ic_playing1)
                .into(owner.playIcon);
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
        owner.playIcon.setImageResource(R.drawable.ic_play2);
    }

    @Override
    public void onPause() {
        onComplete();
    }
}

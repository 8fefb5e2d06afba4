/*
 * Keeps the owning listener's button icon in step with the player. Prepared and resume show the
 * pause icon, while complete, pause and error all fall back to the play icon.
 */
package com.melrimex.en.ui.feedback;

import com.melrimex.teacher.R;

import org.torbevo.audio.player.AudioPlayer;

class PlayButtonCallback implements AudioPlayer.PlayerCallback{
    final PlayClickListener owner;

    PlayButtonCallback(PlayClickListener clickListener) {
        this.owner = clickListener;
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
        owner.imageView.setImageResource(R.drawable.ic_play1);
    }

    @Override
    public void onPause() {
        onComplete();
    }

    @Override
    public void onPrepared() {
        owner.imageView.setImageResource(R.drawable.ic_pause1);
    }
}

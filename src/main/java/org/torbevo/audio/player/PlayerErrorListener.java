/*
 * Resets the player, sends onError and drops the callback. Returning false makes MediaPlayer call
 * the completion listener, which then finds no callback to notify.
 */
package org.torbevo.audio.player;

import android.media.MediaPlayer;

final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        AudioPlayer.player.reset();

        if(AudioPlayer.callback != null) {
            AudioPlayer.callback.onError();
        }
        AudioPlayer.callback = null;
        AudioPlayer.playing = false;
        AudioPlayer.paused = false;
        return false;
    }
}

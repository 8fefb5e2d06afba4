/*
 * Stores the duration in milliseconds, starts playback and notifies the callback; playing is set
 * only afterwards, so isPlaying still returns false inside onPrepared.
 */
package org.torbevo.audio.player;

import android.media.MediaPlayer;

final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer mp) {
        AudioPlayer.duration = mp.getDuration();
        mp.start();
        if(AudioPlayer.callback != null) {
            AudioPlayer.callback.onPrepared();
        }
        AudioPlayer.playing = true;
    }
}

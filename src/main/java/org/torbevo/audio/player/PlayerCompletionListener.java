/*
 * When playback ends, notifies and drops the callback so a later release does not report
 * completion again, and clears both flags.
 */
package org.torbevo.audio.player;

import android.media.MediaPlayer;

final class PlayerCompletionListener  implements MediaPlayer.OnCompletionListener {

    @Override
    public void onCompletion(MediaPlayer mp) {
        if(AudioPlayer.callback != null) {
            AudioPlayer.callback.onComplete();
        }
        AudioPlayer.callback = null;
        AudioPlayer.playing = AudioPlayer.paused = false;
    }
}

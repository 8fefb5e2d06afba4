/*
 * Click handler that toggles audio playback for one path on the shared AudioPlayer, and passes a
 * state callback that updates the play icon.
 */
package com.melrimex.en.ui.exam;

import android.view.View;
import android.widget.ImageView;

import com.app.core.UICallback;

import org.torbevo.audio.player.AudioPlayer;

class AudioPlayClickListener2 extends UICallback {
    final QuestionView owner;
    final String path;
    final String title;
    final ImageView playIcon;

    AudioPlayClickListener2(QuestionView owner, String path, String title, ImageView playIcon) {
        this.owner = owner;
        this.path = path;
        this.title = title;
        this.playIcon = playIcon;
    }

    @Override
    public void onClick(View v) {
        // The path is the key for all three player calls: a playing track pauses, a paused one
        // resumes, and anything else starts from the beginning.
        if(AudioPlayer.isPlaying(path)){
            AudioPlayer.pause(path);
        }else if(AudioPlayer.isPaused(path)){
            AudioPlayer.resume(path);
        }else{
            AudioPlayer.play(path, title, new AudioPlayStateCallback(this));
        }
    }
}

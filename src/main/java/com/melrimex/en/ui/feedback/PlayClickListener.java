/*
 * Toggles audio playback of the thumb's media on a single player channel named by a fixed key.
 * Playing audio is paused and paused audio is resumed. Otherwise a new playback starts from the
 * resolved URL, with a PlayButtonCallback that swaps this listener's icon.
 */
package com.melrimex.en.ui.feedback;

import android.view.View;
import android.widget.ImageView;

import com.melrimex.en.countdown.AppHelper;
import com.app.core.UICallback;

import org.torbevo.audio.player.AudioPlayer;
import org.torbevo.model.ThumbModel;

class PlayClickListener extends UICallback {
    final BaseMediaEditActivity activity;
    final ThumbModel model;
    final ImageView imageView;

    PlayClickListener(BaseMediaEditActivity activity, ThumbModel model, ImageView imageView) {

        this.activity = activity;
        this.model = model;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        if(AudioPlayer.isPlaying("唯一语音栏")){
            AudioPlayer.pause("唯一语音栏");
        }else if(AudioPlayer.isPaused("唯一语音栏")){
            AudioPlayer.resume("唯一语音栏");
        }else{
            // PlayButtonCallback reads imageView from this listener, which is why the listener
            // itself is passed as the owner.
            AudioPlayer.play("唯一语音栏", AppHelper.resolveMediaUrl(model.path), new PlayButtonCallback(PlayClickListener.this));
        }
    }
}

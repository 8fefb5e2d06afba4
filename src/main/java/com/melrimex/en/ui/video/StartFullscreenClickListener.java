/*
 * On click, puts the play activity's detail_player into window fullscreen, passing both true flags
 * to startWindowFullscreen.
 */
package com.melrimex.en.ui.video;

import android.view.View;

class StartFullscreenClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;
    StartFullscreenClickListener(VideoPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.detail_player.startWindowFullscreen(activity, true, true);
    }
}

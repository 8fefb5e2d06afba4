package com.melrimex.en.ui.video;

import android.view.View;

/**
 * Implements the interface with empty behaviour, so every call is ignored.
 */
class PlayerStateListener implements com.shuyu.gsyvideoplayer.c.g {
    final VideoPlayActivity activity;
    PlayerStateListener(VideoPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(View bChromView, boolean isTitleAreaShow) {
    }
}

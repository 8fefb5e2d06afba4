/*
 * Lock-click listener for the play activity's player whose onClick is empty, so taps on the lock
 * control add no behavior here.
 */
package com.melrimex.en.ui.video;

import android.view.View;

class PlayerStateListener implements com.shuyu.gsyvideoplayer.listener.LockClickListener {
    final VideoPlayActivity activity;
    PlayerStateListener(VideoPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View bChromView, boolean isTitleAreaShow) {
    }
}

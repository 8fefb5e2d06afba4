/*
 * On click, switches the play activity into full screen with showFull and then calls its
 * clickForFullScreen hook, in that order.
 */
package com.melrimex.en.ui.video;

import android.view.View;

class FullScreenClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;
    FullScreenClickListener(VideoPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showFull();
        activity.clickForFullScreen();
    }
}

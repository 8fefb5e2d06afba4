/*
 * Click handler that puts the wrapped switch video into window fullscreen, using the video's own
 * context.
 */
package com.app.core.player;

import android.view.View;

final class FullscreenButtonListener implements View.OnClickListener {

    final SwitchVideo video;

    FullscreenButtonListener(SwitchVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        video.startWindowFullscreen(video.getContext(), false, true);
    }
}

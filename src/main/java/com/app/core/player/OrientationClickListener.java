/*
 * Click handler for the detail screen that first lets the orientation helper rotate on click, then
 * opens the detail player in window fullscreen with the activity as context.
 */
package com.app.core.player;

import android.view.View;

class OrientationClickListener implements View.OnClickListener {
    final SwitchDetailActivity detailActivity;

    OrientationClickListener(SwitchDetailActivity activity) {
        this.detailActivity = activity;
    }

    @Override
    public void onClick(View v) {
        detailActivity.orientationUtils.resolveByClick();
        detailActivity.detailPlayer.startWindowFullscreen(detailActivity, true, true);
    }
}

/*
 * Player callback for the detail screen that drives the activity's orientation helper. Rotation is
 * enabled once the video reports it is prepared, and leaving fullscreen returns the screen to
 * portrait when the helper exists.
 */
package com.app.core.player;

class DetailPlayerListener extends com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack {

    final SwitchDetailActivity detailActivity;

    DetailPlayerListener(SwitchDetailActivity activity) {
        this.detailActivity = activity;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        detailActivity.orientationUtils.setEnable(true);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        if (detailActivity.orientationUtils != null) {
            detailActivity.orientationUtils.backToProtVideo();
        }
    }
}

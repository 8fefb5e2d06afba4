/*
 * On each scroll of the feed list, compares the video player's current play position, shifted by
 * one, with the visible item range. When that index falls outside the range, all videos are
 * released. The range and the index are also logged.
 */
package com.melrimex.en.ui.sns;

import com.app.core.AppLog;
import com.app.core.scroll.ScrollListener;

class SnsListScrollListener extends ScrollListener {
    final SnsListActivity activity;

    SnsListScrollListener(SnsListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onScrollStart() {
    }

    @Override
    public void onScrolled(int firstVisibleItem, int lastVisibleItem, int total) {
        int playPos = com.shuyu.gsyvideoplayer.GSYVideoManager.instance().getPlayPosition();
        // For example, play position 2 gives index 3; with visible items 4 to 8, index 3 is
        // outside the range, so releaseAllVideos runs.
        int index = playPos + 1;

        boolean visible = index >= firstVisibleItem && index <= lastVisibleItem;

        // release the playing video once it scrolls out of view
        if (!visible) {
            com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        }


        AppLog.logCommon("当前列表：first = %d, last = %d, playing = %d", firstVisibleItem, lastVisibleItem, index);

    }

    @Override
    protected void onScrollEnd() {
    }
}

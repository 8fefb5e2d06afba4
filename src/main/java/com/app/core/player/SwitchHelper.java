/*
 * Holds one static saved state of a switch video so playback can move between screens: saveState
 * captures it, restoreState copies it into another player, and clearState drops it. setupSwitch
 * hides the title and back views, wires the fullscreen button, and sets the switch url, cache flag
 * and title.
 */
package com.app.core.player;

import android.view.View;

public class SwitchHelper {
    /**
     * Single slot shared by all callers; each save overwrites the previous one, and restoring
     * after clearState hands null to cloneState.
     */
    private static SwitchVideo savedState;

    public static void clearState() {
        savedState = null;
    }

    public static void restoreState(SwitchVideo gsySwitchVideo) {
        gsySwitchVideo.cloneState(savedState);
    }

    public static void setupSwitch(SwitchVideo gsySwitchVideo, String url, boolean isSwitchCache, String title) {
        gsySwitchVideo.getTitleTextView().setVisibility(View.GONE);
        //设置返回键
        gsySwitchVideo.getBackButton().setVisibility(View.GONE);

        //设置全屏按键功能
        gsySwitchVideo.getFullscreenButton().setOnClickListener(new FullscreenButtonListener(gsySwitchVideo));

        gsySwitchVideo.setAutoFullWithSize(true);
        gsySwitchVideo.setReleaseWhenLossAudio(false);
        gsySwitchVideo.setShowFullAnimation(false);
        gsySwitchVideo.setIsTouchWiget(false);

        gsySwitchVideo.setSwitchUrl(url);
        gsySwitchVideo.setSwitchCache(isSwitchCache);
        gsySwitchVideo.setSwitchTitle(title);

    }

    public static void saveState(SwitchVideo gsySwitchVideo) {
        savedState = gsySwitchVideo.saveState();
    }

}

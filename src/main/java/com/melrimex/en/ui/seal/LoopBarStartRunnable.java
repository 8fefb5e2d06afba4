/*
 * Resizes the banner bar to the full screen width, with aspect value 2.5, via setAspectSize.
 * SealMainLoadCallback posts it to the bar's view queue, so the resize runs on the UI thread after
 * the banners have been set up.
 */
package com.melrimex.en.ui.seal;

import com.app.core.loopbar.LoopBarView;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;

class LoopBarStartRunnable implements Runnable {
    final SealMainLoadCallback owner;
    final LoopBarView loopBar;

    LoopBarStartRunnable(SealMainLoadCallback owner, LoopBarView loopBar) {
        this.owner = owner;
        this.loopBar = loopBar;
    }

    @Override
    public void run() {
        ViewUtils.setAspectSize(loopBar, CoreUtils.getScreenWidth(), 2.5f);
    }
}

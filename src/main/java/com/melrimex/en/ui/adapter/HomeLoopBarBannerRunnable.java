/*
 * Runnable holding a HomeLoopBarAdapter and a LoopBarView; when run, it calls
 * ViewUtils.setAspectSize on the view with the current screen width and a ratio of 2.5.
 */
package com.melrimex.en.ui.adapter;

import com.app.core.loopbar.LoopBarView;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;

class HomeLoopBarBannerRunnable implements Runnable {
    final HomeLoopBarAdapter adapter;
    final LoopBarView view;

    HomeLoopBarBannerRunnable(HomeLoopBarAdapter adapter, LoopBarView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void run() {
        ViewUtils.setAspectSize(view, CoreUtils.getScreenWidth(), 2.5f);
    }
}

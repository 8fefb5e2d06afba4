/*
 * Finds the largest current width among the views and sets every view's layout width to it, so it
 * has to run after layout, when getWidth holds real values.
 */
package com.melrimex.en.countdown;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Run after layout: gives every view the width of the widest one.
 */
class EqualWidthRunnable implements Runnable {
    final List<View> views;

    EqualWidthRunnable(List<View> views) {
        this.views = views;
    }

    @Override
    public void run() {
        // Starts at zero: an empty list changes nothing, and views not yet laid out count as width
        // 0.
        int max = 0;
        for (View v : views) {
            max = Math.max(max, v.getWidth());
        }
        for (View v : views) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.width = max;
            v.setLayoutParams(lp);
        }
    }
}

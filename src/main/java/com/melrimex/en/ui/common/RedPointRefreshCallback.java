package com.melrimex.en.ui.common;

import org.torbevo.CounterRegistry;

/**
 * Redraws the teacher fragment's red point whenever the counter registry reports a change.
 */
class RedPointRefreshCallback implements CounterRegistry.ChangeListener {
    final TcMineFragment fragment;

    RedPointRefreshCallback(TcMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        this.fragment.refreshRedPoint();
    }
}

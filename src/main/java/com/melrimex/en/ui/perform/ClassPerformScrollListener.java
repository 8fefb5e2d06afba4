/*
 * Scroll listener attached to the record list's RecyclerView. All three handlers have empty
 * bodies, so changes in scroll position or direction trigger no action here.
 */
package com.melrimex.en.ui.perform;

import com.app.core.scroll.ScrollDirectionListener;

class ClassPerformScrollListener extends ScrollDirectionListener {
    final ClassPerformSnsListActivity activity;

    ClassPerformScrollListener(ClassPerformSnsListActivity classPerformSnsListActivity) {
        activity = classPerformSnsListActivity;
    }

    @Override
    public void onScrollPositionChanged(int i, int i2, int i3) {
    }

    @Override
    protected void onScrolledUp() {
    }

    @Override
    protected void onScrolledDown() {
    }
}

/*
 * Scroll listener attached to the homework preview list; its start, scroll and end hooks are all
 * empty, so scrolling triggers nothing here.
 */
package com.melrimex.en.ui.sns;

import com.app.core.scroll.ScrollListener;

class HomeworkScrollListener extends ScrollListener {
    final HomeworkSnsListActivity activity;

    HomeworkScrollListener(HomeworkSnsListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onScrollStart() {

    }

    @Override
    public void onScrolled(int firstVisibleItem, int lastVisibleItem, int total) {
    }

    @Override
    protected void onScrollEnd() {

    }
}

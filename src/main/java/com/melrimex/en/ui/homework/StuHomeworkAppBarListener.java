/*
 * Ties pull-to-refresh on a StuHomeworkListFragment to the host app bar. Refresh is turned on when
 * the bar is fully expanded, left unchanged when collapsed, and turned off in any other state.
 */
package com.melrimex.en.ui.homework;

import com.google.android.material.appbar.AppBarLayout;

import org.torbevo.AppBarStateChangeListener;

class StuHomeworkAppBarListener extends AppBarStateChangeListener {
    final StuHomeworkListFragment fragment;

    StuHomeworkAppBarListener(StuHomeworkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {
        if (state == State.EXPANDED) {
            fragment.listDataWrapper.setRefreshEnabled(true);
        } else if (state == State.COLLAPSED) {
            //do nothing
        } else {
            // Disables refresh only while it is still enabled, so repeated in-between states make
            // a single call.
            if (fragment.listDataWrapper.isRefreshEnabled()) {
                fragment.listDataWrapper.setRefreshEnabled(false);
            }
        }
    }
}

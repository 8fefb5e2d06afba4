/*
 * Ties pull-to-refresh on the StuMyClassListFragment list to the app bar: refresh is turned on
 * when the bar is fully expanded, turned off in any in-between state, and left as it is when the
 * bar is collapsed.
 */
package com.melrimex.en.ui.enclass;

import com.google.android.material.appbar.AppBarLayout;

import org.torbevo.AppBarStateChangeListener;

class StuMyClassAppBarListener extends AppBarStateChangeListener {
    final StuMyClassListFragment fragment;

    StuMyClassAppBarListener(StuMyClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {
        if (state == State.EXPANDED) {
            fragment.listDataWrapper.setRefreshEnabled(true);
        } else if (state == State.COLLAPSED) {

        } else {
            // The check avoids calling setRefreshEnabled(false) again on every state report while
            // the bar is moving.
            if (fragment.listDataWrapper.isRefreshEnabled()) {
                fragment.listDataWrapper.setRefreshEnabled(false);
            }
        }
    }
}

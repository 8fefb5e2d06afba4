/*
 * Allows pull-to-refresh on the fragment's product list only when the app bar is fully expanded,
 * and turns it off in any in-between position. A fully collapsed bar leaves the setting unchanged.
 */
package com.melrimex.en.ui.seal;

import com.google.android.material.appbar.AppBarLayout;

import org.torbevo.AppBarStateChangeListener;

class StuMainAppBarListener extends AppBarStateChangeListener {

    final StuMainSealFragment fragment;

    StuMainAppBarListener(StuMainSealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {
        if (state == State.EXPANDED) {
            //展开状态
            fragment.listDataWrapper.setRefreshEnabled(true);

        } else if (state == State.COLLAPSED) {
            //折叠状态

        } else {
            //中间状态
            if (fragment.listDataWrapper.isRefreshEnabled()) {
                // Checking first avoids calling the setter again on every offset step while the
                // bar moves.
                fragment.listDataWrapper.setRefreshEnabled(false);
            }
        }
    }
}

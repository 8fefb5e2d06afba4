/*
 * Allows pull-to-refresh on the cost list only when the app bar is fully expanded, and turns it
 * off in any in-between position. A fully collapsed bar leaves the setting unchanged.
 */
package com.melrimex.en.ui.seal;

import com.google.android.material.appbar.AppBarLayout;

import org.torbevo.AppBarStateChangeListener;

class SealCostAppBarListener extends AppBarStateChangeListener {
    final SealCostActivity activity;

    SealCostAppBarListener(SealCostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {

        if (state == State.EXPANDED) {
            //展开状态
            activity.listPresenter.setRefreshEnabled(true);

        } else if (state == State.COLLAPSED) {
            //折叠状态

        } else {
            //中间状态
            if (activity.listPresenter.isRefreshEnabled()) {
                // Checking first avoids calling the setter again on every offset step while the
                // bar moves.
                activity.listPresenter.setRefreshEnabled(false);
            }
        }

    }
}

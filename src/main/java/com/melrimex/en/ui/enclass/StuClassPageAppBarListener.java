/*
 * Hooks StuClassPageActivity's app bar through AppBarStateChangeListener and receives each state
 * change of the bar.
 */
package com.melrimex.en.ui.enclass;

import com.google.android.material.appbar.AppBarLayout;

import org.torbevo.AppBarStateChangeListener;

class StuClassPageAppBarListener extends AppBarStateChangeListener {
    final StuClassPageActivity activity;

    StuClassPageAppBarListener(StuClassPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {
        if (state != State.EXPANDED) {
            if (state == State.COLLAPSED) {

            }
        }
    }
}

/*
 * A click handler on the splash screen that starts Register1Activity with an intent built from the
 * splash activity.
 */
package com.melrimex.en.ui;

import android.view.View;

import com.melrimex.en.ui.account.Register1Activity;

class SplashRegisterClickListener implements View.OnClickListener {

    final StuSplashActivity activity;
    SplashRegisterClickListener(StuSplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(Register1Activity.getStartIntent(activity.getActivity()));
    }
}

/*
 * A click handler on the splash screen that starts LoginActivity with an intent built from the
 * splash activity.
 */
package com.melrimex.en.ui;

import android.view.View;

import com.melrimex.en.ui.account.LoginActivity;

class SplashLoginClickListener implements View.OnClickListener {

    final StuSplashActivity activity;
    SplashLoginClickListener(StuSplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(LoginActivity.getStartIntent(activity.getActivity()));
    }
}

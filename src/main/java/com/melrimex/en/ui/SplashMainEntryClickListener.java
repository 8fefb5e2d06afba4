/*
 * A click handler that acts only while SoundConfig.debug is set: it opens StuMainActivity and then
 * calls the splash activity's onBackPressed. When debug is false, the click does nothing.
 */
package com.melrimex.en.ui;

import android.view.View;

import com.melrimex.teacher.SoundConfig;

class SplashMainEntryClickListener implements View.OnClickListener {

    final StuSplashActivity activity;
    SplashMainEntryClickListener(StuSplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (SoundConfig.debug) {
            activity.getActivity().startActivity(StuMainActivity.getStartIntent(activity.getActivity()));
            activity.onBackPressed();
        }
    }
}

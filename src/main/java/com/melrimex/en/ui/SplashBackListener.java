/*
 * A session observer for the splash screen: a reported login makes it call the activity's
 * onBackPressed, and logout is ignored.
 */
package com.melrimex.en.ui;

import com.app.core.UserSession;

class SplashBackListener implements UserSession.UserObserver {

    final StuSplashActivity activity;
    SplashBackListener(StuSplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLogin(Object user) {
        activity.onBackPressed();
    }

    @Override
    public void onLogout(Object user) {
    }
}

/*
 * A session observer for TcMainActivity: a logout makes it call the activity's onBackPressed, and
 * login events are ignored.
 */
package com.melrimex.en.ui;

import com.app.core.UserSession;

class TcMainLoginListener implements UserSession.UserObserver {

    final TcMainActivity activity;
    TcMainLoginListener(TcMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLogin(Object user) {

    }

    @Override
    public void onLogout(Object user) {
        activity.onBackPressed();
    }
}

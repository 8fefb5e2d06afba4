/*
 * Session observer that closes the activity whenever the user logs in or out, so it never stays
 * open across a change of account.
 */
package com.melrimex.en.ui;

import com.app.core.UserSession;

class LoginStatusListener implements UserSession.UserObserver {
	
	final StuMainActivity activity;
	
	LoginStatusListener(StuMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLogout(Object user) {
		activity.finish();
	}
	
	@Override
	public void onLogin(Object s) {
		activity.finish();
	}
}

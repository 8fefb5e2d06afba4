/*
 * Session observer that dismisses the login dialog as soon as a login is reported; logout events
 * are ignored.
 */
package com.melrimex.en.ui.account;

import com.app.core.UserSession;

class DialogDismissCallback implements UserSession.UserObserver {
    final LoginDialog dialog;

    DialogDismissCallback(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLogout(Object user) {

    }

    @Override
    public void onLogin(Object user) {
        dialog.dismiss();
    }
}

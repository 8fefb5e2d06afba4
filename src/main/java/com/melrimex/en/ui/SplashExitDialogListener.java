/*
 * Button handlers for a splash dialog. The left button ends the process with System.exit(0), the
 * right button stores false under "first-open-app" in shared preferences, and both return true.
 */
package com.melrimex.en.ui;

import com.app.core.prompt.MyAlertDialog;

import org.torbevo.storage.SharedPrefs;

class SplashExitDialogListener implements MyAlertDialog.Callback {

    final StuSplashActivity activity;
    SplashExitDialogListener(StuSplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onLeftClick() {
        // System.exit does not return normally, so the return below only satisfies the signature.
        System.exit(0);
        return true;
    }

    @Override
    public boolean onRightClick() {
        SharedPrefs.getInstance().putBoolean("first-open-app", false);
        return true;
    }
}

/*
 * Opens the password-reset screen with the intent from PwdResetActivity.getStartIntent, started on
 * the controller's activity.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.app.core.UICallback;

class PwdResetNavCallback extends UICallback {
    final LoginFormController controller;

    PwdResetNavCallback(LoginFormController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.activity.startActivity(PwdResetActivity.getStartIntent(controller.activity));
    }
}

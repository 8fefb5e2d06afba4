/*
 * Forwards login-button clicks to LoginFormController.submit, which does all validation and the
 * login request.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.app.core.UICallback;

class LoginSubmitCallback extends UICallback {
    final LoginFormController controller;

    LoginSubmitCallback(LoginFormController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.submit();
    }
}

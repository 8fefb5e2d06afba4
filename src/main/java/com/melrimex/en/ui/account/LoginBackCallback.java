/*
 * Click handler that calls LoginActivity.onBackPressed, giving the clicked view the same handling
 * as the system back key.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.app.core.UICallback;

class LoginBackCallback extends UICallback {
    final LoginActivity activity;

    LoginBackCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

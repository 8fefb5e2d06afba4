/*
 * Click callback that makes the password reset screen go back through its onBackPressed.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.app.core.UICallback;

class PwdResetBackListener extends UICallback {
    final PwdResetActivity activity;

    PwdResetBackListener(PwdResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

/*
 * Click callback that calls onBackPressed on Register1Activity.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.app.core.UICallback;

class Register1BackListener extends UICallback {
    final Register1Activity activity;

    Register1BackListener(Register1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

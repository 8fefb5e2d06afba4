/*
 * Click callback that passes the click to Register1Activity.register.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.app.core.UICallback;

class RegisterClickListener extends UICallback {
    final Register1Activity activity;

    RegisterClickListener(Register1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.register();
    }
}

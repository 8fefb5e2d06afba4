/*
 * Sends a click on the back container to the activity's onBackPressed, so it acts like the system
 * back key.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.app.core.UICallback;

class Register2BackClickListener extends UICallback {
    final Register2Activity activity;


    Register2BackClickListener(Register2Activity activity) {

        this.activity = activity;

    }


    @Override

    public void onClick(View v) {

        activity.onBackPressed();

    }

}

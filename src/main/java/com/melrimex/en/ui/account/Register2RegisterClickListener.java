/*
 * Routes a click on the register button to Register2Activity.register, which validates the
 * passwords before any request is sent.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.app.core.UICallback;

class Register2RegisterClickListener extends UICallback {
    final Register2Activity activity;


    Register2RegisterClickListener(Register2Activity activity) {

        this.activity = activity;

    }


    @Override

    public void onClick(View v) {

        activity.register();

    }

}

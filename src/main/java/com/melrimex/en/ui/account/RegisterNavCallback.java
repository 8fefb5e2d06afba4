/*
 * Opens the first registration step by starting the intent from Register1Activity.getStartIntent
 * on the controller's activity.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.app.core.UICallback;

class RegisterNavCallback extends UICallback {
    final LoginFormController controller;

    RegisterNavCallback(LoginFormController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        //打开注册界面（第一步）
        controller.activity.startActivity(Register1Activity.getStartIntent(controller.activity));
    }
}

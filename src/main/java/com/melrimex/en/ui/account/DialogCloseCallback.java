/*
 * Closes the given LoginDialog when the clicked view fires, by calling its dismiss method.
 */
package com.melrimex.en.ui.account;

import android.view.View;

import com.app.core.UICallback;

class DialogCloseCallback extends UICallback {
    final LoginDialog dialog;

    DialogCloseCallback(LoginDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

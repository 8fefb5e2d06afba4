/*
 * Left-button handler for MyAlertDialog: it dismisses when no callback is set or when onLeftClick
 * returns true, and returning false keeps the dialog open.
 */
package com.app.core.prompt;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final MyAlertDialog dialog;

    CancelClickListener(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback == null || dialog.callback.onLeftClick()) {
            dialog.dismiss();
        }
    }
}

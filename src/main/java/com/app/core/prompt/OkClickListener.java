/*
 * Right-button handler for MyAlertDialog: it dismisses when no callback is set or when
 * onRightClick returns true, and otherwise leaves the dialog open.
 */
package com.app.core.prompt;

import android.view.View;

class OkClickListener implements View.OnClickListener {
    final MyAlertDialog dialog;

    OkClickListener(MyAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback == null || dialog.callback.onRightClick()) {
            dialog.dismiss();
        }
    }
}

/*
 * Cancel button handler for the share dialog: it closes the dialog and does not call the platform
 * callback.
 */
package com.melrimex.en.ui.prompt;

import android.view.View;

import com.app.core.UICallback;

class ShareDialogCancelListener extends UICallback {
    final ShareDialog dialog;

    ShareDialogCancelListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

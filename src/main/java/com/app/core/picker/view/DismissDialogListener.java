/*
 * Passes a platform dialog dismissal on to the picker's own listener. The listener receives the
 * picker, not the Android DialogInterface, so callers handle a single type.
 */
package com.app.core.picker.view;

import android.content.DialogInterface;

// Forwards the dialog's dismissal to the picker's dismiss listener
class DismissDialogListener implements DialogInterface.OnDismissListener {
    final BasePickerView dialog;

    DismissDialogListener(BasePickerView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is optional; with none set, the dismissal is silent.
        if (this.dialog.onDismissListener != null) {
            this.dialog.onDismissListener.onDismiss(this.dialog);
        }
    }
}

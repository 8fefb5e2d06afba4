/*
 * Back-key listener for BaseFragmentDialog. It always consumes the back key and dismisses the
 * owning fragment dialog only when dismissOnBack is set. All other keys pass through.
 */
package com.melrimex.en.ui.photo;

import android.content.DialogInterface;
import android.view.KeyEvent;

class CancelOnBackKeyListener implements DialogInterface.OnKeyListener {
    final BaseFragmentDialog dialog;
    final boolean dismissOnBack;

    CancelOnBackKeyListener(BaseFragmentDialog dialog, boolean dismissOnBack) {
        this.dialog = dialog;
        this.dismissOnBack = dismissOnBack;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dismissOnBack) {
                this.dialog.dismiss();
            }
            // Returning true even when the dialog is not dismissed stops the default back handling
            // from closing it.
            return true;
        }
        return false;
    }
}

/*
 * Closes a picker that is showing when the back key is pressed.
 */
package com.app.core.picker.view;

import android.view.KeyEvent;
import android.view.View;

class DismissOnKeyListener implements View.OnKeyListener {
    final BasePickerView dialog;

    DismissOnKeyListener(BasePickerView dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the down action counts, so one press dismisses once rather than again on key up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                // Consumes the press only when something was dismissed; returning false otherwise
                // lets other handlers receive the key.
                return true;
            }
        }
        return false;
    }
}

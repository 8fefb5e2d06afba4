/*
 * Dismisses the picker as soon as a gesture first touches the view.
 */
package com.app.core.picker.view;

import android.view.MotionEvent;
import android.view.View;

// Dismisses the picker when a touch goes down
class DismissOnTouchListener implements View.OnTouchListener {
    final BasePickerView dialog;

    DismissOnTouchListener(BasePickerView dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dialog.dismiss();
        }
        // Returns false even after dismissing, so the touch is not consumed and normal touch
        // handling continues.
        return false;
    }
}

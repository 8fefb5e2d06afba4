/*
 * Runs the picker's ordinary dismiss path on any click on the view this handler is attached to.
 */
package com.app.core.picker.view;

import android.view.View;

// Dismisses the picker on click.
class DismissOnClickListener implements View.OnClickListener {
    final BasePickerView dialog;

    DismissOnClickListener(BasePickerView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

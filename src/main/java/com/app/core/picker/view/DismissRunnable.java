/*
 * The last step of a dismissal removes the picker's root view from the decor view.
 */
package com.app.core.picker.view;

// Removes the picker's root view and notifies the dismiss listener
class DismissRunnable implements Runnable {
    final BasePickerView dialog;

    DismissRunnable(BasePickerView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.mPickerOptions.decorView.removeView(dialog.rootView);
        // Both flags are cleared before the listener runs, so the listener sees the picker already
        // in its closed state.
        dialog.isShowing = false;
        dialog.dismissing = false;
        if (dialog.onDismissListener != null) {
            dialog.onDismissListener.onDismiss(dialog);
        }
    }
}

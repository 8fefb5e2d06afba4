package com.app.core.picker.listener;

/**
 * Told when a picker has been taken off the screen; o is the picker.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}

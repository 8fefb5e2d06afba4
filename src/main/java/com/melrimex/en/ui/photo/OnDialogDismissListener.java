/*
 * Single-method callback with no arguments and no return value.
 */
package com.melrimex.en.ui.photo;

public interface OnDialogDismissListener {
    void onDismiss();
}

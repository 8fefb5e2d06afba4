/*
 * Single-method callback interface that receives a StatusHolder when a status changes.
 */
package com.melrimex.en.ui.exam;

public interface OnStatusChangedCallback {
    void onStatusChanged(StatusHolder status);
}

package com.app.core.wheel.listener;

/**
 * Called when a wheel comes to rest on an item after the user scrolled it.
 */
public interface OnWheelChangedListener {
    void onItemSelected(int index);
}

package com.app.core.picker.listener;

/**
 * Told the wheels' indexes each time one of them comes to rest (before any confirm).
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelect(int options1, int options2, int options3);
}

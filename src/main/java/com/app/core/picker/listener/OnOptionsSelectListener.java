package com.app.core.picker.listener;

import android.view.View;

/**
 * Told the picked indexes when the user confirms an options picker; v is the clicked button.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

package com.app.core.picker.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the picked date when the user confirms a time picker; v is the clicked button.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

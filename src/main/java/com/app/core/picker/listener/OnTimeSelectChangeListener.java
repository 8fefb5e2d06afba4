package com.app.core.picker.listener;

import java.util.Date;

/**
 * Told the date of the wheels each time one of them comes to rest (before any confirm).
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelected(Date date);
}

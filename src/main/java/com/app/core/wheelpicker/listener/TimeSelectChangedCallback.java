package com.app.core.wheelpicker.listener;

/**
 * Told by WheelTime whenever one of its wheels comes to rest.
 */
public interface TimeSelectChangedCallback {
    void onTimeSelectChanged();
}

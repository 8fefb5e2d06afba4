package com.app.core.picker.listener;

import android.view.View;

/**
 * Gets the picker's own layout (set with setLayoutRes) once it is inflated, to wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}

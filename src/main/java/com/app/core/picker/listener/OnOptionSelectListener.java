package com.app.core.picker.listener;

/**
 * Another name of OnOptionsSelectListener.
 */
public interface OnOptionSelectListener extends OnOptionsSelectListener {
}

package com.app.core.picker.listener;

/**
 * Another name of OnTimeSelectListener.
 */
public interface OnDateSelectListener extends OnTimeSelectListener {
}

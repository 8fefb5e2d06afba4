package com.app.core.optionspicker.listener;

/**
 * Same as com.app.core.picker.listener.OnOptionsSelectListener.
 */
public interface OnOptionsSelectListener extends com.app.core.picker.listener.OnOptionsSelectListener {
}

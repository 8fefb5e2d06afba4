/*
 * Subclass that adds nothing to the picker package's OptionsPickerBuilder; its constructor only
 * passes context and listener on, so both builders behave alike.
 */
package com.app.core.optionspicker.builder;

import android.content.Context;

import com.app.core.picker.listener.OnOptionsSelectListener;

/**
 * Same as com.app.core.picker.builder.OptionsPickerBuilder.
 */
public class OptionsPickerBuilder extends com.app.core.picker.builder.OptionsPickerBuilder {
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(context, listener);
    }
}

package com.app.core.picker.builder;

import android.content.Context;

import com.app.core.picker.listener.CustomListener;
import com.app.core.picker.listener.OnTimeSelectListener;
import com.app.core.picker.view.PickerOptions;
import com.app.core.picker.view.TimePickerView;

import java.util.Calendar;

/**
 * Collects the settings of a time picker; build() makes it.
 */
public class TimePickerBuilder {
    private final PickerOptions mPickerOptions = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions.context = context;
        mPickerOptions.onTimeSelectListener = listener;
    }

    /** the date the wheels start on */
    public TimePickerBuilder setDate(Calendar date) {
        mPickerOptions.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    /**
     * Own layout for the picker: it must hold the wheels (id timepicker); customListener wires
     * its buttons.
     */
    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = customListener;
        return this;
    }

    /** which wheels show: year, month, day, hours, minutes, seconds */
    public TimePickerBuilder setType(boolean[] type) {
        mPickerOptions.type = type;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        mPickerOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mPickerOptions);
    }
}

/*
 * Passes each time-wheel change on to the picker's time selection listener. The wheel's current
 * time string is parsed with WheelTime's shared dateFormat, and the resulting Date is delivered.
 */
package com.app.core.picker.view;

import com.app.core.wheelpicker.listener.TimeSelectChangedCallback;
import java.text.ParseException;
import java.util.Date;

class TimeSelectAdapter implements TimeSelectChangedCallback {
    final TimePickerView timePicker;

    TimeSelectAdapter(TimePickerView timePicker) {
        this.timePicker = timePicker;
    }

    @Override
    public void onTimeSelectChanged() {
        try {
            // The string must match the shared format's pattern, or parse throws ParseException.
            Date date = WheelTime.dateFormat.parse(timePicker.wheelTime.getTime());
            // Requires timeSelectListener to be set whenever this callback is registered.
            timePicker.mPickerOptions.timeSelectListener.onTimeSelected(date);
        } catch (ParseException e) {
            // A parse failure is only printed, so the listener gets no call for that change.
            e.printStackTrace();
        }
    }
}

/*
 * Stores the picked date on the parent model as epoch milliseconds in text form, then redraws the
 * activity rows from that model.
 */
package com.melrimex.en.ui.common;

import android.view.View;

import java.util.Date;

import com.app.core.picker.listener.OnTimeSelectListener;

class BirthdayPickListener implements OnTimeSelectListener {
    final BirthdayClickListener listener;

    BirthdayPickListener(BirthdayClickListener outer) {
        this.listener = outer;
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        // For example, a date whose getTime() is 1000 is stored as "1000".
        listener.model.setBirthday("" + date.getTime());
        listener.activity.refreshItems(listener.model);
    }
}

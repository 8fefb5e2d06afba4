/*
 * Time picker: the constructor inflates either the default layout, whose submit, cancel and title
 * it styles and wires, or the builder's custom layout, which it hands to the CustomListener. It
 * then builds a WheelTime on the view with id timepicker and puts the wheels on the start date. On
 * confirm, returnData parses WheelTime's text back into a Date for the select listener.
 */
package com.app.core.picker.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.core.picker.builder.TimePickerBuilder;
import com.melrimex.teacher.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器. Built by TimePickerBuilder; with a custom layout its buttons must call
 * returnData() and dismiss() themselves.
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {
    private static final String TAG_SUBMIT = "submit";

    WheelTime wheelTime;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        // The default buttons are styled and wired only here; a custom layout gets none of this.
        if (mPickerOptions.customListener == null) {
            LayoutInflater.from(context).inflate(R.layout.pickerview_time, contentContainer);
            TextView btnSubmit = (TextView) findViewById(R.id.btnSubmit);
            TextView btnCancel = (TextView) findViewById(R.id.btnCancel);
            TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
            btnSubmit.setTag(TAG_SUBMIT);
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(new DismissOnClickListener(this));
            btnSubmit.setTextColor(mPickerOptions.textColorConfirm);
            btnCancel.setTextColor(mPickerOptions.textColorCancel);
            tvTitle.setText(mPickerOptions.textContentTitle);
            tvTitle.setTextColor(mPickerOptions.textColorTitle);
            findViewById(R.id.rv_topbar).setBackgroundColor(mPickerOptions.bgColorTitle);
        } else {
            // inflate with a root attaches the layout and returns contentContainer itself, so
            // customLayout receives the container, from which the custom buttons can be found.
            mPickerOptions.customListener.customLayout(LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer));
        }
        // Both branches need a view with id timepicker inside the inflated layout.
        View timePickerView = findViewById(R.id.timepicker);
        timePickerView.setBackgroundColor(mPickerOptions.bgColorWheel);

        wheelTime = new WheelTime(timePickerView, mPickerOptions.type);
        if (mPickerOptions.timeSelectListener != null) {
            wheelTime.setSelectChangeCallback(new TimeSelectAdapter(this));
        }
        wheelTime.setLook(mPickerOptions.textSizeContent, mPickerOptions.textColorCenter, mPickerOptions.textColorOut,
                mPickerOptions.dividerColor, mPickerOptions.isCenterLabel);
        // The range is set before setPicker, which reads it to build the year wheel.
        wheelTime.setRangDate(mPickerOptions.startDate, mPickerOptions.endDate);
        // A null start date means the current time.
        Calendar calendar = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        // Calendar.MONTH is 0-based and passed unchanged; WheelTime.setPicker adds one.
        wheelTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    @Override
    public void onClick(View v) {
        if (TAG_SUBMIT.equals(v.getTag())) {
            clickView = v;
            returnData();
        }
        dismiss();
    }

    /**
     * Hands the wheels' date to the OnTimeSelectListener of the builder.
     */
    public void returnData() {
        if (mPickerOptions.onTimeSelectListener != null) {
            try {
                // getTime gives unpadded fields such as "9:7:0", which dateFormat still parses; on
                // a ParseException the listener is not called.
                Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                // clickView is only set in onClick, so a call from a custom layout's button passes
                // null unless onClick ran before.
                mPickerOptions.onTimeSelectListener.onTimeSelect(date, clickView);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Turns six WheelViews into a date-time picker. Hours, minutes and seconds have fixed numeric
 * adapters, while the year, month and day adapters are rebuilt from the range and the chosen year
 * and month. setRangDate must come before setPicker, which builds the year wheel and then calls
 * fillMonths and fillDays in that order, since each reads the wheel above it. Listeners refill the
 * lower wheels when the year or month changes and report each change to the callback. getTime
 * reads the six values back as text that dateFormat can parse.
 */
package com.app.core.picker.view;

import android.view.View;

import com.app.core.wheel.listener.OnWheelChangedListener;
import com.app.core.wheel.view.WheelView;
import com.app.core.wheelpicker.adapter.NumericWheelAdapter;
import com.app.core.wheelpicker.listener.TimeSelectChangedCallback;
import com.melrimex.teacher.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The six wheels of a time picker (year, month, day, hours, minutes, seconds) inside the view
 * with id timepicker. Months and days follow the chosen year and month and stay inside the range.
 */
public class WheelTime {
    /**
     * Static, so every instance shares it; TimePickerView parses getTime() with it.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private final WheelView wv_year;
    private final WheelView wv_month;
    private final WheelView wv_day;
    private final WheelView wv_hours;
    private final WheelView wv_minutes;
    private final WheelView wv_seconds;
    /**
     * Same order as the type flags and the labels in setLook, so index i means the same unit in
     * all three.
     */
    private final WheelView[] wheels;

    private Calendar startDate;
    private Calendar endDate;
    private TimeSelectChangedCallback selectChangeCallback;

    WheelTime(View view, boolean[] type) {
        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_month = (WheelView) view.findViewById(R.id.month);
        wv_day = (WheelView) view.findViewById(R.id.day);
        wv_hours = (WheelView) view.findViewById(R.id.hour);
        wv_minutes = (WheelView) view.findViewById(R.id.min);
        wv_seconds = (WheelView) view.findViewById(R.id.second);
        wheels = new WheelView[]{wv_year, wv_month, wv_day, wv_hours, wv_minutes, wv_seconds};
        // type needs at least six entries; a hidden wheel still holds a value and still appears in
        // getTime().
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
        // These adapters start at 0, so index equals value and setPicker can pass hours, minutes
        // and seconds straight in as indexes.
        wv_hours.setAdapter(new NumericWheelAdapter(0, 23));
        wv_minutes.setAdapter(new NumericWheelAdapter(0, 59));
        wv_seconds.setAdapter(new NumericWheelAdapter(0, 59));

        wv_year.setOnItemSelectedListener(new OnWheelChangedListener() {
            @Override
            public void onItemSelected(int index) {
                // Refills months with the current month value before the days, because fillDays
                // reads month(); a month outside the new year's range moves to the nearest allowed
                // one.
                fillMonths(month());
                fillDays(day());
                changed();
            }
        });
        wv_month.setOnItemSelectedListener(new OnWheelChangedListener() {
            @Override
            public void onItemSelected(int index) {
                // The day value is kept where the new month allows it; for example, 31 becomes 30
                // in a 30-day month.
                fillDays(day());
                changed();
            }
        });
        OnWheelChangedListener other = new OnWheelChangedListener() {
            @Override
            public void onItemSelected(int index) {
                changed();
            }
        };
        wv_day.setOnItemSelectedListener(other);
        wv_hours.setOnItemSelectedListener(other);
        wv_minutes.setOnItemSelectedListener(other);
        wv_seconds.setOnItemSelectedListener(other);
    }

    void setSelectChangeCallback(TimeSelectChangedCallback callback) {
        this.selectChangeCallback = callback;
    }

    private void changed() {
        // Without a callback nothing is reported; TimePickerView sets one only when a change
        // listener exists.
        if (selectChangeCallback != null) {
            selectChangeCallback.onTimeSelectChanged();
        }
    }

    /**
     * Either end may be null: then 1900 or 2100.
     */
    void setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * @param month 0-based, as in Calendar
     */
    void setPicker(int year, int month, int day, int hours, int minutes, int seconds) {
        // The year index is year - startYear; with no start date the year 2010 is index 110.
        int startYear = startDate == null ? 1900 : startDate.get(Calendar.YEAR);
        int endYear = endDate == null ? 2100 : endDate.get(Calendar.YEAR);
        wv_year.setAdapter(new NumericWheelAdapter(startYear, endYear));
        wv_year.setCurrentItem(year - startYear);
        // fillMonths takes a 1-based month and needs the year wheel already positioned.
        fillMonths(month + 1);
        fillDays(day);
        wv_hours.setCurrentItem(hours);
        wv_minutes.setCurrentItem(minutes);
        wv_seconds.setCurrentItem(seconds);
    }

    void setLook(int textSize, int textColorCenter, int textColorOut, int dividerColor, boolean centerLabel) {
        String[] labels = {
                wv_year.getContext().getString(R.string.pickerview_year),
                wv_year.getContext().getString(R.string.pickerview_month),
                wv_year.getContext().getString(R.string.pickerview_day),
                wv_year.getContext().getString(R.string.pickerview_hours),
                wv_year.getContext().getString(R.string.pickerview_minutes),
                wv_year.getContext().getString(R.string.pickerview_seconds)};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setTextSize(textSize);
            wheels[i].setTextColorCenter(textColorCenter);
            wheels[i].setTextColorOut(textColorOut);
            wheels[i].setDividerColor(dividerColor);
            wheels[i].setLabel(labels[i]);
            wheels[i].isCenterLabel(centerLabel);
        }
    }

    private static int valueOf(WheelView wheel) {
        // The adapter items must be Integers; the cast turns the wheel's index into the value it
        // shows.
        return (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
    }

    private int year() {
        return valueOf(wv_year);
    }

    private int month() {
        return valueOf(wv_month);
    }

    private int day() {
        return valueOf(wv_day);
    }

    /**
     * A month of 0 means any month, which fillMonths uses to test only the year; real months run
     * from 1 to 12.
     */
    private boolean isStart(int year, int month) {
        return startDate != null && year == startDate.get(Calendar.YEAR)
                && (month == 0 || month == startDate.get(Calendar.MONTH) + 1);
    }

    private boolean isEnd(int year, int month) {
        return endDate != null && year == endDate.get(Calendar.YEAR)
                && (month == 0 || month == endDate.get(Calendar.MONTH) + 1);
    }

    /**
     * Months of the chosen year, keeping the wheel on month (1-based) where the range allows.
     */
    private void fillMonths(int month) {
        int year = year();
        // For example, a start date in the chosen year with Calendar.MONTH 3 gives min 4, so
        // months 4 to 12 show; a requested month 2 is clamped to 4, index 0.
        int min = isStart(year, 0) ? startDate.get(Calendar.MONTH) + 1 : 1;
        int max = isEnd(year, 0) ? endDate.get(Calendar.MONTH) + 1 : 12;
        wv_month.setAdapter(new NumericWheelAdapter(min, max));
        wv_month.setCurrentItem(Math.max(min, Math.min(month, max)) - min);
    }

    /**
     * Days of the chosen month, keeping the wheel on day where the month and the range allow.
     */
    private void fillDays(int day) {
        int year = year();
        int month = month();
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields, so only the year, the 0-based month and day 1
        // decide the month's length.
        c.clear();
        c.set(year, month - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The end day limits the days only in the end year's end month, and the start day likewise
        // only in the start month.
        if (isEnd(year, month)) {
            max = Math.min(max, endDate.get(Calendar.DAY_OF_MONTH));
        }
        int min = isStart(year, month) ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
        wv_day.setAdapter(new NumericWheelAdapter(min, max));
        // For example, with min 1 and max 30, a requested 31 lands on 30, index 29.
        wv_day.setCurrentItem(Math.max(min, Math.min(day, max)) - min);
    }

    /**
     * The wheels' date as "yyyy-M-d H:m:s", readable by dateFormat.
     */
    public String getTime() {
        // There is no zero padding, so 9 minutes reads "9"; month() is 1-based here, matching MM
        // in dateFormat.
        return year() + "-" + month() + "-" + day() + " "
                + valueOf(wv_hours) + ":" + valueOf(wv_minutes) + ":" + valueOf(wv_seconds);
    }
}

package com.app.core.picker.view;

import android.content.Context;
import android.view.ViewGroup;

import com.app.core.picker.listener.CustomListener;
import com.app.core.picker.listener.OnOptionsSelectChangeListener;
import com.app.core.picker.listener.OnOptionsSelectListener;
import com.app.core.picker.listener.OnTimeSelectChangeListener;
import com.app.core.picker.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Everything a builder collects for its picker.
 */
public class PickerOptions {
    public Context context;
    /** the picker is added to this view; the activity's decor view unless set */
    public ViewGroup decorView;

    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener onTimeSelectListener;
    public OnTimeSelectChangeListener timeSelectListener;
    public CustomListener customListener;
    public int layoutRes;

    // options
    public String label1, label2, label3;
    public int option1, option2, option3;
    /** 切换时是否还原，设置默认选中第一项 */
    public boolean isRestoreItem;

    // time: year, month, day, hours, minutes, seconds
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    // look
    public String textContentTitle = "";
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2a2a2a;
    public int textColorOut = 0xFFa8a8a8;
    public int dividerColor = 0xFFd5d5d5;
    public int bgColorWheel = 0xFFFFFFFF;
    public int bgColorTitle = 0xFFf5f5f5;
    public int textColorTitle = 0xFF000000;
    public int textColorCancel = 0xFF057dff;
    public int textColorConfirm = 0xFF057dff;
    /** colour around the picker; -1 keeps the layout's grey */
    public int outSideColor = -1;
    public boolean isCenterLabel = true;
}

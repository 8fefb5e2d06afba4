/*
 * Serves as both the layout hook and the click handler of a custom picker layout: customLayout
 * points the finish and cancel views at this object, and a click returns the picked data only for
 * the finish view, then dismisses in either case.
 */
package com.melrimex.en.countdown;

import android.view.View;

import com.melrimex.teacher.R;
import com.app.core.picker.listener.CustomListener;
import com.app.core.picker.view.TimePickerView;

import org.torbevo.ValueHolder;

/**
 * Wires the birthday picker's own layout: 完成 returns the date, the cross just closes.
 */
class LunarLayoutListener implements CustomListener, View.OnClickListener {
    /**
     * Read through get on every click, so the picker only has to be in the holder by the time a
     * view is tapped.
     */
    final ValueHolder<TimePickerView> holder;

    LunarLayoutListener(ValueHolder<TimePickerView> holder) {
        this.holder = holder;
    }

    @Override
    public void customLayout(View v) {
        v.findViewById(R.id.tv_finish).setOnClickListener(this);
        v.findViewById(R.id.iv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_finish) {
            holder.get().returnData();
        }
        holder.get().dismiss();
    }
}

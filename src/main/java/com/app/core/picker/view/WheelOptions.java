/*
 * Holds three WheelViews and the item lists behind them. setPicker gives the wheels
 * ArrayWheelAdapters, puts each on index 0, hides the second and third wheels when their lists are
 * null and attaches listeners. setCurrentItems then moves the wheels from the top down, refilling
 * each lower wheel from the index above it. The picker views build it, set it up and read the
 * three indexes back with getCurrentItems.
 */
package com.app.core.picker.view;

import android.view.View;

import com.app.core.picker.listener.OnOptionsSelectChangeListener;
import com.app.core.wheel.listener.OnWheelChangedListener;
import com.app.core.wheel.view.WheelView;
import com.app.core.wheelpicker.adapter.ArrayWheelAdapter;

import java.util.List;

/**
 * The up to three linked wheels of an options picker: the second wheel shows
 * options2Items.get(first index), the third options3Items.get(first).get(second).
 */
public class WheelOptions {
    final WheelView firstWheel;
    final WheelView secondWheel;
    final WheelView thirdWheel;

    /**
     * Kept for setCurrentItems and for the listeners built with this object, which need the lower
     * lists by index.
     */
    List<?> options1Items;
    List<? extends List<?>> options2Items;
    List<? extends List<? extends List<?>>> options3Items;

    /** 切换时是否还原: a change of an upper wheel puts the lower ones back on their first item */
    final boolean linkage;
    OnOptionsSelectChangeListener optionsSelectListener;
    /**
     * Made in setPicker and kept in this field; it is set on the second wheel only when a
     * second-level list exists.
     */
    OnWheelChangedListener secondWheelListener;

    WheelOptions(View view, boolean linkage) {
        this.linkage = linkage;
        firstWheel = (WheelView) view.findViewById(com.melrimex.teacher.R.id.options1);
        secondWheel = (WheelView) view.findViewById(com.melrimex.teacher.R.id.options2);
        thirdWheel = (WheelView) view.findViewById(com.melrimex.teacher.R.id.options3);
    }

    void setPicker(List<?> options1Items, List<? extends List<?>> options2Items, List<? extends List<? extends List<?>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;

        firstWheel.setAdapter(new ArrayWheelAdapter<>(options1Items));
        firstWheel.setCurrentItem(0);
        // An empty second-level list keeps the wheel's earlier adapter, and the wheel stays
        // visible because only null hides it.
        if (options2Items != null && !options2Items.isEmpty()) {
            secondWheel.setAdapter(new ArrayWheelAdapter<>(options2Items.get(0)));
        }
        secondWheel.setCurrentItem(0);
        // The first group must be non-empty before its first list is taken.
        if (options3Items != null && !options3Items.isEmpty() && !options3Items.get(0).isEmpty()) {
            thirdWheel.setAdapter(new ArrayWheelAdapter<>(options3Items.get(0).get(0)));
        }
        thirdWheel.setCurrentItem(0);

        secondWheel.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        thirdWheel.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);

        secondWheelListener = new SecondWheelAdapterListener(this);
        firstWheel.setOnItemSelectedListener(new FirstWheelAdapterListener(this));
        if (options2Items != null) {
            secondWheel.setOnItemSelectedListener(secondWheelListener);
        }
        // The third wheel gets a listener only with both a third level and a change listener, so
        // set optionsSelectListener before this call.
        if (options3Items != null && optionsSelectListener != null) {
            thirdWheel.setOnItemSelectedListener(new ThirdWheelChangeListener(this));
        }
    }

    void setLabels(String label1, String label2, String label3, boolean centerLabel) {
        firstWheel.setLabel(label1);
        secondWheel.setLabel(label2);
        thirdWheel.setLabel(label3);
        firstWheel.isCenterLabel(centerLabel);
        secondWheel.isCenterLabel(centerLabel);
        thirdWheel.isCenterLabel(centerLabel);
    }

    void setLook(int textSize, int textColorCenter, int textColorOut, int dividerColor) {
        for (WheelView w : new WheelView[]{firstWheel, secondWheel, thirdWheel}) {
            w.setTextSize(textSize);
            w.setTextColorCenter(textColorCenter);
            w.setTextColorOut(textColorOut);
            w.setDividerColor(dividerColor);
        }
    }

    /**
     * Moves the wheels to the given indexes (lower wheels refilled for the upper choice).
     */
    void setCurrentItems(int option1, int option2, int option3) {
        // Without first-level items there is nothing to position, and the lower wheels are left as
        // they are.
        if (options1Items == null || options1Items.isEmpty()) {
            return;
        }
        firstWheel.setCurrentItem(option1);
        // Reads back the index the wheel holds, so the lower lists are picked by the index
        // actually shown. For example, with option1 1 and option2 3, the second wheel gets
        // options2Items.get(1) at index 3 and the third gets options3Items.get(1).get(3).
        option1 = firstWheel.getCurrentItem();
        if (options2Items != null) {
            secondWheel.setAdapter(new ArrayWheelAdapter<>(options2Items.get(option1)));
            secondWheel.setCurrentItem(option2);
            option2 = secondWheel.getCurrentItem();
        }
        // Skipped when the third level's group for the chosen first item is empty.
        if (options3Items != null && !options3Items.get(option1).isEmpty()) {
            thirdWheel.setAdapter(new ArrayWheelAdapter<>(options3Items.get(option1).get(option2)));
            thirdWheel.setCurrentItem(option3);
        }
    }

    int[] getCurrentItems() {
        // Always three entries, hidden wheels included.
        return new int[]{firstWheel.getCurrentItem(), secondWheel.getCurrentItem(), thirdWheel.getCurrentItem()};
    }
}

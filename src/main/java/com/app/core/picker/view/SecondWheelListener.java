/*
 * Reports a second-wheel change without cascading, keeping the first and third wheels' current
 * positions.
 */
package com.app.core.picker.view;

import com.app.core.wheel.listener.OnWheelChangedListener;

 class SecondWheelListener implements OnWheelChangedListener{
    final WheelOptions optionsPicker;

     SecondWheelListener(WheelOptions optionsPicker) {
        this.optionsPicker = optionsPicker;
    }

    @Override
    public void onItemSelected(int index) {

        // Requires optionsSelectListener and the first and third wheels to be set before any
        // change arrives.
        optionsPicker.optionsSelectListener.onOptionsSelect(optionsPicker.firstWheel.getCurrentItem(), index, optionsPicker.thirdWheel.getCurrentItem());
    }
}

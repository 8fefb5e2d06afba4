/*
 * Reports a first-wheel change without any cascading, using the other two wheels' current
 * positions.
 */
package com.app.core.picker.view;

import com.app.core.wheel.listener.OnWheelChangedListener;

class FirstWheelListener implements OnWheelChangedListener{
    final WheelOptions optionsPicker;

    FirstWheelListener(WheelOptions optionsPicker) {
        this.optionsPicker = optionsPicker;
    }

    @Override
    public void onItemSelected(int index) {

        // Requires optionsSelectListener and both other wheels to be set before any change
        // arrives.
        optionsPicker.optionsSelectListener.onOptionsSelect(index, optionsPicker.secondWheel.getCurrentItem(), optionsPicker.thirdWheel.getCurrentItem());
    }
}

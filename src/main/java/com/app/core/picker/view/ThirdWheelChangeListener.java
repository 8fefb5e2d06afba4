/*
 * Reports a third-wheel change, pairing the new index with the first and second wheels' current
 * positions.
 */
package com.app.core.picker.view;

import com.app.core.wheel.listener.OnWheelChangedListener;

 class ThirdWheelChangeListener implements OnWheelChangedListener{
    final WheelOptions optionsPicker;

     ThirdWheelChangeListener(WheelOptions optionsPicker) {
        this.optionsPicker = optionsPicker;
    }

    @Override
    public void onItemSelected(int index) {

        // Requires optionsSelectListener and both upper wheels to be set; nothing here is
        // null-checked.
        optionsPicker.optionsSelectListener.onOptionsSelect(optionsPicker.firstWheel.getCurrentItem(), optionsPicker.secondWheel.getCurrentItem(), index);
    }
}

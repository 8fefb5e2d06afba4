/*
 * Reports a third-wheel change along with the upper wheels' positions, exactly as
 * ThirdWheelChangeListener does.
 */
package com.app.core.picker.view;

import com.app.core.wheel.listener.OnWheelChangedListener;

 class ThirdWheelListener implements OnWheelChangedListener{
    final WheelOptions optionsPicker;

     ThirdWheelListener(WheelOptions optionsPicker) {
        this.optionsPicker = optionsPicker;
    }

    @Override
    public void onItemSelected(int index) {

        // Requires optionsSelectListener and both upper wheels to be set; nothing here is
        // null-checked.
        optionsPicker.optionsSelectListener.onOptionsSelect(optionsPicker.firstWheel.getCurrentItem(), optionsPicker.secondWheel.getCurrentItem(), index);
    }
}

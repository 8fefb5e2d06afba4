/*
 * Cascades a second-wheel change into the third wheel, then reports all three positions.
 */
package com.app.core.picker.view;

import com.app.core.wheelpicker.adapter.ArrayWheelAdapter;
import com.app.core.wheel.listener.OnWheelChangedListener;

 class SecondWheelAdapterListener implements OnWheelChangedListener{
    final WheelOptions optionsPicker;

     SecondWheelAdapterListener(WheelOptions optionsPicker) {
        this.optionsPicker = optionsPicker;
    }

    @Override
    public void onItemSelected(int index) {

        int opt3Select = 0;
        if (optionsPicker.options3Items != null) {
            int opt1Select = optionsPicker.firstWheel.getCurrentItem();
            // Caps the first-wheel position at the last group in options3Items; for example,
            // position 4 with 3 groups gives 2.
            opt1Select = opt1Select >= optionsPicker.options3Items.size() - 1 ? optionsPicker.options3Items.size() - 1 : opt1Select;
            // Caps the new second index within that group's second-level list in the same way.
            index = index >= optionsPicker.options2Items.get(opt1Select).size() - 1 ? optionsPicker.options2Items.get(opt1Select).size() - 1 : index;
            if (!optionsPicker.linkage) {
                // Without linkage, the third wheel keeps its position, capped to the new list's
                // last index; with linkage it resets to 0.
                opt3Select = optionsPicker.thirdWheel.getCurrentItem() >= optionsPicker.options3Items.get(opt1Select).get(index).size() - 1 ? optionsPicker.options3Items.get(opt1Select).get(index).size() - 1 : optionsPicker.thirdWheel.getCurrentItem();
            }
            // The adapter must be replaced before setCurrentItem so that the position applies to
            // the new list.
            optionsPicker.thirdWheel.setAdapter(new ArrayWheelAdapter<>(optionsPicker.options3Items.get(opt1Select).get(index)));
            optionsPicker.thirdWheel.setCurrentItem(opt3Select);
            if (optionsPicker.optionsSelectListener != null) {
                // Reports the first wheel's own position, not the capped opt1Select.
                optionsPicker.optionsSelectListener.onOptionsSelect(optionsPicker.firstWheel.getCurrentItem(), index, opt3Select);
            }
        } else {
            if (optionsPicker.optionsSelectListener != null) {
                optionsPicker.optionsSelectListener.onOptionsSelect(optionsPicker.firstWheel.getCurrentItem(), index, opt3Select);
            }
        }
    }
}

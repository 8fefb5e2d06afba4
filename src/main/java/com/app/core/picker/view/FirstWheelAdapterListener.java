/*
 * Cascades a first-wheel change into the lower wheels of the shared WheelOptions. The second wheel
 * is reloaded with options2Items at the new index. When a third level exists, the second-level
 * listener is called directly to reload the third wheel and report the selection; otherwise the
 * selection is reported here.
 */
package com.app.core.picker.view;

import com.app.core.wheelpicker.adapter.ArrayWheelAdapter;
import com.app.core.wheel.listener.OnWheelChangedListener;

// 添加联动监听
    class FirstWheelAdapterListener implements OnWheelChangedListener {
        final WheelOptions optionsPicker;

        FirstWheelAdapterListener(WheelOptions optionsPicker) {
            this.optionsPicker = optionsPicker;
        }

        @Override
        public void onItemSelected(int index) {
            // Both start at 0, so when linkage is on the lower wheels reset to their first item.
            int opt2Select = 0, opt3Select = 0;
            //未联动
            if (optionsPicker.options2Items == null) {
                if (optionsPicker.optionsSelectListener != null) {
                    optionsPicker.optionsSelectListener.onOptionsSelect(optionsPicker.firstWheel.getCurrentItem(), 0, 0);
                }
            } else {
                //有二级，二级联动
                if (!optionsPicker.linkage) {
                    opt2Select = optionsPicker.secondWheel.getCurrentItem();
                    // Clamps the kept position to the last item of the new sublist; for example,
                    // position 5 with a 3-item sublist becomes 2.
                    opt2Select = opt2Select >= optionsPicker.options2Items.get(index).size() - 1 ? optionsPicker.options2Items.get(index).size() - 1 : opt2Select;
                }
                optionsPicker.secondWheel.setAdapter(new ArrayWheelAdapter<>(optionsPicker.options2Items.get(index)));
                optionsPicker.secondWheel.setCurrentItem(opt2Select);
                if (optionsPicker.options3Items != null) {//有三级时
                    // Delegates reporting to the second-level handler so that the third wheel is
                    // rebuilt first.
                    optionsPicker.secondWheelListener.onItemSelected(opt2Select);

                } else {//只有两级
                    if (optionsPicker.optionsSelectListener != null) {
                        optionsPicker.optionsSelectListener.onOptionsSelect(index, opt2Select, opt3Select);
                    }
                }
            }
        }
    }

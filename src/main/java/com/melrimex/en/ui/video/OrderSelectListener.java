/*
 * Turns a sort-group selection into the list activity's orderType, logs it and reloads with
 * loadData(false); index 0 maps states 0 and 1 to types 0 and 1, any other index to 2 and 3, so
 * index 1 in state 1 gives 3.
 */
package com.melrimex.en.ui.video;

import com.app.core.AppLog;

class OrderSelectListener implements SingleChoiceGroup.SelectListener {
    final TrainVideoListActivity activity;
    OrderSelectListener(TrainVideoListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSelected(int index, boolean repeated, int state) {
        // A state other than 0 or 1 leaves orderType unchanged, but the list still reloads.
        if(index == 0) {
            if(state == 0) {
                activity.orderType = 0;
            }
            if(state == 1) {
                activity.orderType = 1;
            }
        }else{
            if(state == 0) {
                activity.orderType = 2;
            }
            if (state == 1) {
                activity.orderType = 3;
            }
        }
        AppLog.logCommon("点击%d，%s重复点击，状态%d ---- %s", index, repeated?"是":"否", state, activity.orderTypes[activity.orderType]);
        activity.loadData(false);
    }
};

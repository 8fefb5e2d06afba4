/*
 * Sets the ascending and descending arrow icons inside one sort item's view from that item's
 * selection and state: selected in state 0 shows a blue ascending arrow, selected in any other
 * state shows a blue descending arrow, and unselected shows both black.
 */
package com.melrimex.en.ui.video;

import android.view.View;
import android.widget.ImageView;

import com.melrimex.teacher.R;

class OrderIconUpdater implements SingleChoiceGroup.ItemStateListener {
    final TrainVideoListActivity activity;
    OrderIconUpdater(TrainVideoListActivity activity){
        this.activity = activity;
    }
    @Override
    public void updateState(View childView, int index, boolean repeated, int state) {
        ImageView iv1 = childView.findViewById(R.id.iv_order_asc);
        ImageView iv2 = childView.findViewById(R.id.iv_order_desc);
        if(repeated) {
            if(state == 0) {
                iv1.setImageResource(R.drawable.ic_train_video_asc_blue);
            }else{
                iv1.setImageResource(R.drawable.ic_train_video_asc_black);
                iv2.setImageResource(R.drawable.ic_train_video_desc_blue);
                // Returning here keeps the shared black reset below from overwriting the blue
                // descending arrow.
                return;
            }
        }else {
            iv1.setImageResource(R.drawable.ic_train_video_asc_black);
        }
        iv2.setImageResource(R.drawable.ic_train_video_desc_black);
    }
};

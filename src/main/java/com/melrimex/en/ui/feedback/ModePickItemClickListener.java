/*
 * Item click in the mode picker starts image picking or video picking, depending on the activity's
 * current mode. The clicked position and data are not used, and any other mode value does nothing.
 */
package com.melrimex.en.ui.feedback;

import android.view.View;
import android.view.ViewGroup;

import org.torbevo.list.adapter.OnItemClickListener;

class ModePickItemClickListener implements OnItemClickListener {
    final BaseMediaEditActivity activity;

    ModePickItemClickListener(BaseMediaEditActivity baseMediaEditActivity) {
        this.activity = baseMediaEditActivity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Object data) {
        // 1: image mode, 2: video mode
        if(activity.mode == 1){
            activity.pickImg();
        }else if(activity.mode == 2){
            activity.pickVideo();
        }
    }
}

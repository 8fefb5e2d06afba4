/*
 * Handles a tap on a list row by posting the tapped position on the default EventBus and then
 * closing WorkPreviewStudent3Activity as if Back were pressed.
 */
package com.melrimex.en.ui.exam;

import android.view.View;
import android.view.ViewGroup;

import org.torbevo.list.adapter.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;

class Student3ItemClickListener implements OnItemClickListener {

    final WorkPreviewStudent3Activity activity;

    Student3ItemClickListener(WorkPreviewStudent3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, int position, Object data){
        // The post comes first, so the position is sent before the activity starts to close.
        EventBus.getDefault().post(new PositionHolder(position));
        activity.onBackPressed();
    }
}

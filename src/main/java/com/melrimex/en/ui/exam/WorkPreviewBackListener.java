package com.melrimex.en.ui.exam;

import android.view.View;
import android.view.ViewGroup;

import org.torbevo.list.adapter.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;

/**
 * A tapped question is posted to the pager, which then shows it, and this summary closes.
 */
class WorkPreviewBackListener implements OnItemClickListener {

    final WorkPreviewStudent2Activity activity;

    WorkPreviewBackListener(WorkPreviewStudent2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, int position, Object data) {
        EventBus.getDefault().post(new PositionHolder(position));
        activity.onBackPressed();
    }
}

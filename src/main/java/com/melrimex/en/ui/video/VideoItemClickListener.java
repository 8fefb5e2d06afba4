/*
 * When a video list item is clicked, passes its url to AppHelper.resolveMediaUrl and opens
 * TrainVideoActivity with an intent built from the item's code.
 */
package com.melrimex.en.ui.video;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.TeacherTrainVideoModel;

import org.torbevo.list.adapter.OnItemClickListener;

class VideoItemClickListener implements OnItemClickListener {
    final TrainVideoListActivity activity;
    VideoItemClickListener(TrainVideoListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, int adapterPosition, Object item) {
        // Throws ClassCastException if the adapter item is not a TeacherTrainVideoModel.
        TeacherTrainVideoModel v = (TeacherTrainVideoModel) item;
        AppHelper.resolveMediaUrl(v.getUrl());
        activity.startActivity(TrainVideoActivity.getStartIntent2(activity.getActivity(), v.getCode()));
    }
}

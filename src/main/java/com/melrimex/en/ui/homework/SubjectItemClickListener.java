/*
 * Row click handler for SubjectListActivity. It opens SubjectPagerActivity with the activity's
 * loaded homework model and the tapped position.
 */
package com.melrimex.en.ui.homework;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.ui.exam.SubjectPagerActivity;

import org.torbevo.list.adapter.OnItemClickListener;

class SubjectItemClickListener implements OnItemClickListener {
    final SubjectListActivity activity;

    SubjectItemClickListener(SubjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Object value) {
        // activity.data is set by SubjectListCallback and stays null until the first successful
        // load.
        activity.startActivity(SubjectPagerActivity.getStartIntent(activity.getActivity(), activity.data, position));
    }
}

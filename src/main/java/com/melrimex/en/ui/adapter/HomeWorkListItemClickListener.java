/*
 * Item click handler for the nested homework list. It casts the clicked item to HomeWorkModel and
 * opens the subject pager with its class number and homework number, the same target the card's
 * action text opens.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.HomeWorkModel;
import com.melrimex.en.ui.exam.SubjectPagerActivity;

import org.torbevo.list.adapter.OnItemClickListener;

class HomeWorkListItemClickListener implements OnItemClickListener {
    final HomeWorkListSectionAdapter adapter;

    HomeWorkListItemClickListener(HomeWorkListSectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, int position, Object item) {
        HomeWorkModel m = (HomeWorkModel) item;
        Activity activity = adapter.getActivity();
        activity.startActivity(SubjectPagerActivity.getStartIntent(activity, m.getClassNo(), m.getHomeworkNo()));
    }
}

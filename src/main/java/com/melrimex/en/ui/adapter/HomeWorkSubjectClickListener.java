/*
 * Opens the subject pager for one homework from the card's action text. It passes the class number
 * and then the homework number, as HomeWorkListItemClickListener does for a row tap.
 */
package com.melrimex.en.ui.adapter;

import android.view.View;

import com.melrimex.en.model.HomeWorkModel;
import com.melrimex.en.ui.exam.SubjectPagerActivity;
import com.app.core.UICallback;

class HomeWorkSubjectClickListener extends UICallback {
    final HomeWorkItemAdapter adapter;
    final HomeWorkModel model;

    HomeWorkSubjectClickListener(HomeWorkItemAdapter adapter, HomeWorkModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        adapter.getActivity().startActivity(SubjectPagerActivity.getStartIntent(adapter.getActivity(), model.getClassNo(), model.getHomeworkNo()));
    }
}

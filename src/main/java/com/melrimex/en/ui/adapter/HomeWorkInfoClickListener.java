/*
 * Opens the homework detail screen for the bound model, passing its homework number and then its
 * class number.
 */
package com.melrimex.en.ui.adapter;

import android.view.View;

import com.melrimex.en.model.HomeWorkModel;
import com.melrimex.en.ui.homework.HomeWorkInfoActivity;
import com.app.core.UICallback;

class HomeWorkInfoClickListener extends UICallback {
    final HomeWorkItemAdapter adapter;
    final HomeWorkModel model;

    HomeWorkInfoClickListener(HomeWorkItemAdapter adapter, HomeWorkModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        adapter.getActivity().startActivity(HomeWorkInfoActivity.getStartIntent(adapter.getActivity(), model.getHomeworkNo(), model.getClassNo()));
    }
}

/*
 * Opens the comments screen for one homework. If a comment is present, it gets the homework's
 * commentsTime as its updateTime and is wrapped in a one-item list. With no comment, the screen
 * gets an empty list.
 */
package com.melrimex.en.ui.adapter;

import android.view.View;

import com.melrimex.en.model.HomeWorkModel;
import com.melrimex.en.model.OpinionModel;
import com.melrimex.en.ui.homework.HomeWorkCommentsActivity;
import com.app.core.UICallback;

import java.util.ArrayList;
import java.util.List;

class HomeWorkCommentsClickListener extends UICallback {
    final HomeWorkItemAdapter adapter;
    final HomeWorkModel model;

    HomeWorkCommentsClickListener(HomeWorkItemAdapter adapter, HomeWorkModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        List<OpinionModel> opinions = new ArrayList<>();
        if(model.getComments() != null){
            // Sets the time on the model's own comment object, so the change stays on the model
            // after the click.
            model.getComments().setUpdateTime(model.getCommentsTime());
            opinions.add(model.getComments());
        }
        adapter.getActivity().startActivity(HomeWorkCommentsActivity.getStartIntent(adapter.getActivity(), opinions));
    }
}

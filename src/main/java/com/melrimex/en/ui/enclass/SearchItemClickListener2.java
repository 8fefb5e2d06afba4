/*
 * Row-click handler for the search results of TcMyClassListSearchActivity2 that opens
 * ClassDetailActivity for the tapped class number.
 */
package com.melrimex.en.ui.enclass;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.MyClassModel;

import org.torbevo.list.adapter.OnItemClickListener;

class SearchItemClickListener2 implements OnItemClickListener {
    final TcMyClassListSearchActivity2 activity;

    SearchItemClickListener2(TcMyClassListSearchActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int i, Object obj) {
        // The cast holds only while the row objects given by the list adapter are MyClassModel
        // instances; any other type throws here.
        MyClassModel model = (MyClassModel) obj;
        activity.startActivity(ClassDetailActivity.getStartIntent(activity.getActivity(), model.getClassNo()));
    }
};

/*
 * Tap handler for search results that opens ClassOptionActivity for the tapped class, passing the
 * row's MyClassVOModel into getStartIntent.
 */
package com.melrimex.en.ui.enclass;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.MyClassVOModel;

import org.torbevo.list.adapter.OnItemClickListener;

class SearchItemClickListener implements OnItemClickListener {
    final TcMyClassListSearchActivity activity;

    SearchItemClickListener(TcMyClassListSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View view, int i, Object o) {
        // The clicked item is assumed to be a MyClassVOModel, the type that ClassListAdapter
        // binds.
        MyClassVOModel tag = (MyClassVOModel) o;
        activity.startActivity(ClassOptionActivity.getStartIntent(activity.getActivity(), tag));
    }
}

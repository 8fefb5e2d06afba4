/*
 * Click handler for class rows: it treats the clicked model as a MyClassModel and opens
 * ClassDetailActivity for its class number, using the host adapter's activity as both the context
 * and the launcher.
 */
package com.melrimex.en.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.MyClassModel;
import com.melrimex.en.ui.enclass.ClassDetailActivity;

import org.torbevo.list.adapter.OnItemClickListener;

 class ClassItemClickListener implements OnItemClickListener {
    final CurrentClassAdapter host;

    ClassItemClickListener(CurrentClassAdapter currentClassAdapter) {
        this.host = currentClassAdapter;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Object model) {
        // The cast fails for models of any other type, so this listener belongs only on lists of
        // MyClassModel items.
        MyClassModel cls = (MyClassModel) model;
        host.getActivity().startActivity(ClassDetailActivity.getStartIntent(host.getActivity(), cls.getClassNo()));
    }
}

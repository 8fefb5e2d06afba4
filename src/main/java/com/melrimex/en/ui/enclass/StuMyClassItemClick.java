/*
 * Row click on the StuMyClassListFragment list that opens ClassDetailActivity for the tapped
 * class, building its start intent from the class number.
 */
package com.melrimex.en.ui.enclass;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.MyClassModel;

import org.torbevo.list.adapter.OnItemClickListener;

class StuMyClassItemClick implements OnItemClickListener {
    final StuMyClassListFragment fragment;

    StuMyClassItemClick(StuMyClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View subV, int pos, Object item) {
        // The adapter's items must be MyClassModel for this cast to succeed.
        MyClassModel model = (MyClassModel) item;
        fragment.startActivity(ClassDetailActivity.getStartIntent(fragment.getActivity(), model.getClassNo()));
    }
}

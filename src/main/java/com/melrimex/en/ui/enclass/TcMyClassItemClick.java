/*
 * Row click on the TcMyClassListFragment list that opens ClassOptionActivity, passing the whole
 * MyClassVOModel into its start intent.
 */
package com.melrimex.en.ui.enclass;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.MyClassVOModel;

import org.torbevo.list.adapter.OnItemClickListener;

class TcMyClassItemClick implements OnItemClickListener {
    final TcMyClassListFragment fragment;

    TcMyClassItemClick(TcMyClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View subV, int pos, Object item) {
        MyClassVOModel model = (MyClassVOModel) item;
        // The intent is built and started through the host activity rather than the fragment; the
        // item must be MyClassVOModel.
        fragment.getActivity().startActivity(ClassOptionActivity.getStartIntent(fragment.getActivity(), model));
    }
}

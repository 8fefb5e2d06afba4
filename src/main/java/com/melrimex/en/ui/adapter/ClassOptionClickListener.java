/*
 * Click callback created per MyClassListAdapter row that opens ClassOptionActivity for the
 * MyClassVOModel captured when the row was bound, using the adapter's activity both to build the
 * intent and to launch it.
 */
package com.melrimex.en.ui.adapter;

import android.view.View;

import com.melrimex.en.model.MyClassVOModel;
import com.melrimex.en.ui.enclass.ClassOptionActivity;
import com.app.core.UICallback;

class ClassOptionClickListener extends UICallback {
    final MyClassListAdapter adapter;
    final MyClassVOModel model;

    ClassOptionClickListener(MyClassListAdapter adapter, MyClassVOModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        adapter.getActivity().startActivity(ClassOptionActivity.getStartIntent(adapter.getActivity(), model));
    }
}

/*
 * Click callback for a class row's review button. It starts the lesson page activity for the
 * stored class's number, using the adapter's activity both to build the intent and to launch it.
 */
package com.melrimex.en.ui.adapter;

import android.view.View;

import com.melrimex.en.model.MyClassModel;
import com.melrimex.en.ui.course.LessonPageActivity;
import com.app.core.UICallback;

class OpenLessonPageClick extends UICallback {
    final MyClassAdapter adapter;
    final MyClassModel classModel;

    OpenLessonPageClick(MyClassAdapter myClassAdapter, MyClassModel m) {
        this.adapter = myClassAdapter;
        classModel = m;
    }

    @Override
    public void onClick(View v) {
        adapter.getActivity().startActivity(LessonPageActivity.getStartIntent(adapter.getActivity(), classModel.getClassNo()));

    }
}

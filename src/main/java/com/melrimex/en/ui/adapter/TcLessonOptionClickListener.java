/*
 * Click callback created with a CourseLessonItemAdapter and a CourseVOModel; on click it starts
 * TcLessonOptionActivity for that lesson model, using the adapter's activity both to build the
 * intent and to launch it.
 */
package com.melrimex.en.ui.adapter;

import android.view.View;

import com.melrimex.en.model.CourseVOModel;
import com.melrimex.en.ui.coursetc.TcLessonOptionActivity;
import com.app.core.UICallback;

class TcLessonOptionClickListener extends UICallback {
    final CourseLessonItemAdapter adapter;
    final CourseVOModel model;

    TcLessonOptionClickListener(CourseLessonItemAdapter adapter, CourseVOModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        adapter.getActivity().startActivity(TcLessonOptionActivity.getStartIntent(adapter.getActivity(), model));
    }
}

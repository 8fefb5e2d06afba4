/*
 * Click callback for the performance icon in Student6Adapter rows that opens one of two screens
 * for the captured student. With a performance count of 0 it opens ClassPerformEditActivity with a
 * one-item list of the student number; otherwise it opens ClassPerformSnsListActivity with the
 * student number alone. Both receive the same class number and course code, and the chosen intent
 * is started from the adapter's activity.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melrimex.en.ui.perform.ClassPerformEditActivity;
import com.melrimex.en.ui.perform.ClassPerformSnsListActivity;
import com.app.core.UICallback;
import com.app.core.model.Student6Model;

import org.torbevo.core.CoreUtils;

class Student6PerformClickListener extends UICallback {
    final Student6Adapter adapter;
    final Student6Model model;

    Student6PerformClickListener(Student6Adapter adapter, Student6Model model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        Activity activity;
        Intent intent;
        if (model.getPerformanceCount() == 0) {
            //拍照
            activity = adapter.getActivity();
            intent = ClassPerformEditActivity.getStartIntent(adapter.getActivity(),
                    model.getClassNo(),
                    model.getCourseCode(),
                    CoreUtils.listOf(model.getStudentNo()));
        } else {
            //看朋友圈
            activity = adapter.getActivity();
            intent = ClassPerformSnsListActivity.getStartIntent(adapter.getActivity(),
                    model.getClassNo(),
                    model.getCourseCode(),
                    model.getStudentNo());
        }
        activity.startActivity(intent);
    }
}

/*
 * Row-click listener for the lesson table list that opens the LessonTableActivity dialog at the
 * tapped row.
 */
package com.melrimex.en.ui.enclass;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.ui.course.LessonTableActivity;

import org.torbevo.list.adapter.OnItemClickListener;

import java.util.List;

class ClassDetailLessonTableClick implements OnItemClickListener {
    final ClassDetailActivity activity;
    final List courses;

    ClassDetailLessonTableClick(ClassDetailActivity activity, List courses) {
        this.activity = activity;
        this.courses = courses;
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View subV, int pos, Object item) {
        // The title is always empty here, unlike the LessonTable2Activity dialogs that receive a
        // caller-supplied title; pos indexes into courses.
        LessonTableActivity.newDialog("", courses, pos).showDialog(activity.getActivity());
    }
}

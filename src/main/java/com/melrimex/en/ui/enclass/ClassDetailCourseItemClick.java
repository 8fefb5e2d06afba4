/*
 * Row-click listener for the course list that opens the LessonTable2Activity dialog with the
 * shared course list, a title and the tapped row's position.
 */
package com.melrimex.en.ui.enclass;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.ui.course.LessonTable2Activity;

import org.torbevo.list.adapter.OnItemClickListener;

import java.util.List;

class ClassDetailCourseItemClick implements OnItemClickListener {
    final ClassDetailActivity activity;
    final List courses;
    final String title;

    ClassDetailCourseItemClick(ClassDetailActivity activity, List courses, String title) {
        this.activity = activity;
        this.courses = courses;
        this.title = title;
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View subV, int pos, Object item) {
        // The clicked item object is ignored and only pos is forwarded, so the list given here
        // must be the one the adapter shows for pos to point at the right course.
        LessonTable2Activity.newDialog(courses, title, pos).showDialog(activity.getActivity2());
    }
}

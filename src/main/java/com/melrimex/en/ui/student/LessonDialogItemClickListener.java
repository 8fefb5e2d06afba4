/*
 * Opens the same lesson table dialog as LessonDialogClickListener, but passes the tapped row's
 * position instead of -1, along with the stored class number and lesson list.
 */
package com.melrimex.en.ui.student;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.ui.course.LessonTableActivity;

import java.util.List;

import org.torbevo.list.adapter.ItemClickListener;

class LessonDialogItemClickListener implements ItemClickListener {
    final StudentDetailActivity activity;
    final String classNo;
    final List lessons;

    LessonDialogItemClickListener(StudentDetailActivity activity, String classNo, List lessons) {
        this.activity = activity;
        this.classNo = classNo;
        this.lessons = lessons;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Object obj) {
        // Only the position is passed; the tapped item object and views are not read.
        LessonTableActivity.newDialog(classNo, lessons, position).showDialog(activity.getActivity());
    }
}

/*
 * List item click handler tied to a LessonListPopActivity; onItemClick ignores the group, view,
 * position and item, so a tap changes nothing.
 */
package com.melrimex.en.ui.course;

import android.view.View;
import android.view.ViewGroup;

import org.torbevo.list.adapter.OnItemClickListener;

class LessonListPopItemClickListener implements OnItemClickListener {
    final LessonListPopActivity activity;

    LessonListPopItemClickListener(LessonListPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup group, View view, int pos, Object item) {
    }
}

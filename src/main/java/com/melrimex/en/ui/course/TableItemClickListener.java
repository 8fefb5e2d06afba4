/*
 * List click listener that casts the tapped item to LessonTableModel and passes it to the
 * activity's onTableItemClick; the position and views are not used.
 */
package com.melrimex.en.ui.course;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.LessonTableModel;

import org.torbevo.list.adapter.OnItemClickListener;

class TableItemClickListener implements OnItemClickListener {
    final LessonTableActivity activity;

    TableItemClickListener(LessonTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Object item) {
        // Throws ClassCastException if the list holds any other item type.
        LessonTableModel t = (LessonTableModel) item;
        activity.onTableItemClick(t);
    }
}

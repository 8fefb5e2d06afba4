/*
 * Forwards the tapped position and item to LessonTable2Activity.onTableItemClick; the item is cast
 * to CourseVOModel, so any other item type throws ClassCastException.
 */
package com.melrimex.en.ui.course;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.CourseVOModel;

import org.torbevo.list.adapter.OnItemClickListener;

class LessonTable2ItemClickListener implements OnItemClickListener {
    final LessonTable2Activity activity;

    LessonTable2ItemClickListener(LessonTable2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup group, View view, int pos, Object item) {
        activity.onTableItemClick(pos, (CourseVOModel) item);
    }
}

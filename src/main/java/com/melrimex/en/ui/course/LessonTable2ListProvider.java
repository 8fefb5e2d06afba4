/*
 * Supplies list code that asks through RecyclerViewProvider with the RecyclerView given at
 * construction; getRecyclerView always returns that same view.
 */
package com.melrimex.en.ui.course;

import androidx.recyclerview.widget.RecyclerView;

import org.torbevo.list.adapter.RecyclerViewProvider;

class LessonTable2ListProvider implements RecyclerViewProvider {
    final LessonTable2Activity activity;
    final RecyclerView recyclerView;

    LessonTable2ListProvider(LessonTable2Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}

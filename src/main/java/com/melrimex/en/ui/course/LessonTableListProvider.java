/*
 * Supplies list code that asks through RecyclerViewProvider with the RecyclerView given at
 * construction; getRecyclerView always returns that same view.
 */
package com.melrimex.en.ui.course;

import androidx.recyclerview.widget.RecyclerView;

import org.torbevo.list.adapter.RecyclerViewProvider;

class LessonTableListProvider implements RecyclerViewProvider {
    final LessonTableActivity activity;
    final RecyclerView recyclerView;

    LessonTableListProvider(LessonTableActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}

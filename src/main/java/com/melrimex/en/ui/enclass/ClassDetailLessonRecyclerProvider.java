/*
 * Exposes the lesson section's RecyclerView to the list adapter library via RecyclerViewProvider.
 */
package com.melrimex.en.ui.enclass;

import androidx.recyclerview.widget.RecyclerView;

import org.torbevo.list.adapter.RecyclerViewProvider;

class ClassDetailLessonRecyclerProvider implements RecyclerViewProvider {
    final ClassDetailActivity activity;
    final RecyclerView recyclerView;

    ClassDetailLessonRecyclerProvider(ClassDetailActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Always the instance given to the constructor; nothing is created or looked up here.
        return recyclerView;
    }
}

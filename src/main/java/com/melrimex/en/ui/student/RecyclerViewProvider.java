/*
 * Supplies the RecyclerView given at construction whenever the list library asks through its
 * provider interface, returning the same instance each time.
 */
package com.melrimex.en.ui.student;

import androidx.recyclerview.widget.RecyclerView;


class RecyclerViewProvider implements org.torbevo.list.adapter.RecyclerViewProvider {
    final StudentDetailActivity activity;
    final RecyclerView recyclerView;

    RecyclerViewProvider(StudentDetailActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}

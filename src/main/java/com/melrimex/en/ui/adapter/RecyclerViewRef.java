/*
 * Holds one inner RecyclerView so that the cell adapters of the nested lesson grid can reach their
 * own host list through RecyclerViewProvider.
 */
package com.melrimex.en.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import org.torbevo.list.adapter.RecyclerViewProvider;

class RecyclerViewRef implements RecyclerViewProvider {
    final ElimContractAdapter adapter;
    final RecyclerView recyclerView;
    RecyclerViewRef(ElimContractAdapter elimContractAdapter, RecyclerView view) {
        adapter = elimContractAdapter;
        recyclerView = view;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Returns the view given at construction, which is the inner grid of one contract cell.
        return recyclerView;
    }
}

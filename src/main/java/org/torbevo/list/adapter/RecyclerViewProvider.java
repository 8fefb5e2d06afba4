package org.torbevo.list.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives a cell the RecyclerView it lives in (or another one it should drive).
 */
public interface RecyclerViewProvider {
    RecyclerView getRecyclerView();
}

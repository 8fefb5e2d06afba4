package org.torbevo.list.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Click on a bound row: reports the row's parent, root view, position and data to the cell's
 * listener, read at click time.
 */
public class CellClickListener implements View.OnClickListener {
    final CellItem cell;
    final ViewGroup parent;
    final int position;
    final Object data;

    public CellClickListener(CellItem cell, ViewGroup parent, int position, Object data) {
        this.cell = cell;
        this.parent = parent;
        this.position = position;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (cell.getOnItemClickListener() != null) {
            cell.getOnItemClickListener().onItemClick(parent, v, position, data);
        }
    }
}

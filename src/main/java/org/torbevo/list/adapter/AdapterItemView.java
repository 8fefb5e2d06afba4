package org.torbevo.list.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder of a CellItem. Views looked up by id are cached, so findView is cheap on every
 * bind.
 */
public class AdapterItemView extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public AdapterItemView(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }

    public <T extends View> T findViewById(int id) {
        return findView(id);
    }

    public View getRoot() {
        return itemView;
    }
}

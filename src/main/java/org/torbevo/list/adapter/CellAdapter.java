package org.torbevo.list.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over CellItems: the view type of a position is the index of the first
 * cell whose isForViewType accepts the data there.
 */
public class CellAdapter extends RecyclerView.Adapter<AdapterItemView> {

    private final Activity activity;
    private final List<CellItem> cells;
    private List<?> data;
    private RecyclerView recyclerView;

    public CellAdapter(Activity activity, List<CellItem> cells) {
        this.activity = activity;
        this.cells = cells;
    }

    public void setData(List<?> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalStateException("no CellItem for position " + position + ": " + item);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public AdapterItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return cells.get(viewType).createView(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterItemView holder, int position) {
        // Looked up again by position: inside a ConcatAdapter (XRecyclerView) the holder carries a remapped type.
        CellItem cell = cells.get(getItemViewType(position));
        Object item = getItem(position);
        // Set before binding, so a cell that sets its own row listener in onBindView keeps it.
        holder.itemView.setOnClickListener(new CellClickListener(cell, recyclerView, position, item));
        cell.bindView(item, position, holder);
    }
}

/*
 * Serves a growing list of ready-made views as rows. Each view is its own view type, so
 * RecyclerView builds one holder per view, and binding has nothing to do.
 */
package org.torbevo.list.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a fixed list of views, one row each (the headers and the footer of XRecyclerView).
 */
class FixedViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<View> views = new ArrayList<>();

    void addView(View view) {
        views.add(view);
        // Announces only the new last row, so rows already shown keep their positions.
        notifyItemInserted(views.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = views.get(viewType);
        if (view.getLayoutParams() == null) {
            // A view added without layout params gets full width and its own height.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // Keeps the holder out of the recycled pool, since its view is the single instance held in
        // views.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return views.size();
    }
}

/*
 * Fills a LinearLayout with one row per data item. For each item, the first registered CellItem
 * whose isForViewType accepts it creates a view, binds the item to it, and gets a
 * CellClickListener with the item and its index. setDivider and setCells only store settings, so
 * they must be called before setData, which clears the layout and rebuilds every row.
 */
package org.torbevo.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellClickListener;
import org.torbevo.list.adapter.CellItem;

/**
 * Shows a short list in a LinearLayout with CellItems, like a RecyclerView without recycling:
 * every setData rebuilds all rows, with a divider between neighbours.
 */
public class LinearListHelper<T> {

    private final Activity activity;
    private final LinearLayout layout;
    /**
     * Order matters: findCell returns the first cell that accepts an item.
     */
    private final List<CellItem> cells = new ArrayList<>();
    /**
     * Zero means no divider views are added.
     */
    private float dividerDp = 0;
    private int dividerColor = 0;

    private LinearListHelper(Activity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    public static <T> LinearListHelper<T> create(Activity activity, LinearLayout layout) {
        return new LinearListHelper<>(activity, layout);
    }

    /**
     * Space between rows in dp (along the layout's orientation), drawn in color (0: transparent).
     */
    public LinearListHelper<T> setDivider(float dp, int color) {
        this.dividerDp = dp;
        this.dividerColor = color;
        return this;
    }

    public LinearListHelper<T> setCells(CellItem... cells) {
        this.cells.clear();
        for (CellItem c : cells) {
            this.cells.add(c);
        }
        return this;
    }

    /**
     * Example: three items in a vertical layout with a 1 dp divider give five children in the
     * order row, divider, row, divider, row.
     */
    public LinearListHelper<T> setData(List<? extends T> data) {
        layout.removeAllViews();
        // Decides the divider's shape: a full-width strip of size px in a vertical layout, a
        // full-height strip in a horizontal one.
        boolean vertical = layout.getOrientation() == LinearLayout.VERTICAL;
        for (int i = 0; i < CoreUtils.collectionSize(data); i++) {
            Object item = data.get(i);
            CellItem cell = findCell(item, i);
            // The i > 0 check places dividers only between rows, never before the first row or
            // after the last.
            if (i > 0 && dividerDp > 0) {
                View divider = new View(activity);
                divider.setBackgroundColor(dividerColor);
                int size = CoreUtils.dp2px(dividerDp);
                layout.addView(divider, vertical ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                        : new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // A new view is created for every row on every setData, so this suits short lists
            // only.
            AdapterItemView holder = cell.createView(layout);
            holder.itemView.setOnClickListener(new CellClickListener(cell, layout, i, item));
            cell.bindView(item, i, holder);
            layout.addView(holder.itemView);
        }
        return this;
    }

    private CellItem findCell(Object item, int position) {
        for (CellItem c : cells) {
            if (c.isForViewType(item, position)) {
                return c;
            }
        }
        // Fails loudly when no cell matches, so each kind of item must have a CellItem registered
        // through setCells.
        throw new IllegalStateException("no CellItem for position " + position + ": " + item);
    }
}

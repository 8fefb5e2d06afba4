/*
 * A fluent helper that wires a RecyclerView to a CellAdapter, layout managers and divider
 * decorations. create must come first, because it stores the view and activity that the instance
 * methods use. It also sets a default vertical LinearLayoutManager and runs
 * ViewUtils.clearItemDecorations on the list. setCells builds the adapter and must precede
 * setData, which pushes rows into that adapter. The static factories only build layout managers
 * for use with setLayoutManager.
 */
package org.torbevo.list;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.ViewUtils;
import org.torbevo.list.adapter.CellAdapter;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.divider.HorizontalDivider;
import org.torbevo.list.divider.VerticalDivider;

public class ListBuilder {

    private RecyclerView recyclerView;
    private CellAdapter adapter;
    private List<? extends Object> data;
    private Activity activity;
    private HorizontalDivider horizontalDivider;
    private VerticalDivider verticalDivider;

    private ListBuilder(){

    }


    public static GridLayoutManager gridLayoutManager(Activity a, int spanCount){
        GridLayoutManager layoutManager = new GridLayoutManager(a, spanCount, LinearLayoutManager.VERTICAL, false);
        return layoutManager;
    }

    public static GridLayoutManager autoHeightGridLayoutManager(Activity a, int spanCount, boolean autoHeight, int fixedHeight){
        GridLayoutManager layoutManager = new AutoHeightGridLayoutManager(a, spanCount, autoHeight, fixedHeight);
        return layoutManager;
    }

    public static LinearLayoutManager horizontalLinearLayoutManager(Activity a){
        LinearLayoutManager layoutManager = new LinearLayoutManager(a, LinearLayoutManager.HORIZONTAL, false);
        return layoutManager;
    }

    public static LinearLayoutManager autoHeightLinearLayoutManager(Activity a, boolean autoHeight, int fixedHeight){
        LinearLayoutManager layoutManager = new AutoHeightLinearLayoutManager(a, autoHeight, fixedHeight);
        return layoutManager;
    }


    /**
     * The private constructor makes this the only way to get an instance, so recyclerView and
     * activity are always set.
     */
    public static ListBuilder create(Activity a, RecyclerView listView){
        ListBuilder lb = new ListBuilder();
        lb.recyclerView = listView;
        lb.activity = a;
        listView.setLayoutManager(new LinearLayoutManager(a));
        ViewUtils.clearItemDecorations(listView);
        return lb;
    }

    public static LinearLayoutManager verticalLinearLayoutManager(Activity mActivity) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        return layoutManager;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public ListBuilder setHorizontalDivider(int dividerDim){
        // Color 0 makes the ColorDrawable transparent, so the divider takes up space without
        // visible color.
        setHorizontalDivider(dividerDim, 0);
        return this;
    }

    public ListBuilder setHorizontalDivider(int dividerDim, int color){
        // This removes the previous horizontal divider first, so repeated calls keep at most one
        // from this builder.
        if(this.horizontalDivider != null){
            recyclerView.removeItemDecoration(horizontalDivider);
        }
        // A dimension of -1 only removes the old divider and adds no new one.
        if(dividerDim == -1){
            return this;
        }
        HorizontalDivider.Builder builder = new HorizontalDivider.Builder(activity);
        builder.drawable(new ColorDrawable(color));
        builder.size(dividerDim);
        this.horizontalDivider = builder.build();
        recyclerView.addItemDecoration(horizontalDivider);
        return this;
    }

    public ListBuilder addItemDecoration(RecyclerView.ItemDecoration decoration){
        recyclerView.addItemDecoration(decoration);
        return this;
    }

    public ListBuilder setLayoutManager(RecyclerView.LayoutManager layoutManager){
        recyclerView.setLayoutManager(layoutManager);
        return this;
    }

    /**
     * adapter stays null until setCells has run, so setData must be called after it.
     */
    public ListBuilder setData(List<? extends Object> list){
        this.data = list;
        adapter.setData(data);
        return this;
    }

    public ListBuilder setCells(CellItem... cells){
        List<CellItem> a = new ArrayList<>();
        for (CellItem c: cells){
            a.add(c);
        }
        // Each call builds a new adapter from the given cells and attaches it, replacing the
        // previous one.
        adapter = new CellAdapter(activity, a);
        recyclerView.setAdapter(adapter);
        return this;
    }


    public ListBuilder setVerticalDivider(int dividerDim){
        setVerticalDivider(dividerDim, 0);
        return this;
    }
    public ListBuilder setVerticalDivider(int dividerDim, int color){
        // Works the same way as setHorizontalDivider: the old one is removed, -1 removes without
        // adding, and color 0 is transparent.
        if(this.verticalDivider != null){
            recyclerView.removeItemDecoration(verticalDivider);
        }
        if(dividerDim == -1){
            return this;
        }
        VerticalDivider.Builder builder = new VerticalDivider.Builder(activity);
        builder.drawable(new ColorDrawable(color));
        builder.size(dividerDim);
        this.verticalDivider = builder.build();
        recyclerView.addItemDecoration(verticalDivider);
        return this;
    }
}

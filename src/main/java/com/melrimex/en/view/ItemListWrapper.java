/*
 * Manages the rows of a LinearLayout container. bind stores the activity and container. Each
 * addItem inflates item_child_field, appends it at full width with wrapped height, wraps it in an
 * ItemWrapper and records it, so the order of items matches the order of the views.
 */
package com.melrimex.en.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.melrimex.en.R;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.ViewUtils;

public class ItemListWrapper {

    private Activity activity;
    private LinearLayout root;
    private List<ItemWrapper> items = new ArrayList<>();

    public static ItemListWrapper bind(Activity activity, LinearLayout root) {
        ItemListWrapper wrapper = new ItemListWrapper();
        wrapper.root = root;
        wrapper.activity = activity;
        wrapper.init();
        return wrapper;
    }

    private void init() {

    }

    /**
     * Returns the live list, not a copy; changing it adds or removes no views.
     */
    public List<ItemWrapper> getItems(){
        return this.items;
    }

    /**
     * Positions follow the order of addItem calls; a position not yet added throws
     * IndexOutOfBoundsException.
     */
    public ItemWrapper getItem(int pos){
        return this.items.get(pos);
    }

    public ItemWrapper addItem(){
        View item = View.inflate(activity, R.layout.item_child_field, null);
        root.addView(item, ViewUtils.LayoutParamsBuilder.create().matchWidth().wrapHeight().build());
        ItemWrapper v = ItemWrapper.bind(activity, item);
        items.add(v);
        return v;
    }
}

/*
 * Assigns a fixed row layout to ItemModel1 items. The bind method writes nothing, so each row
 * shows the layout as it was inflated.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;

import com.melrimex.en.R;
import com.melrimex.en.model.ItemModel1;

import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class CommonItemTemplate extends AyoItemTemplate {

    public CommonItemTemplate(Activity context, OnItemClickCallback onClickCallback) {
        super(context, onClickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Selected only by type; the model's fields are never read.
        return item instanceof ItemModel1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_common_item;
    }

    @Override
    public void onBindViewHolder(Object item, int position, AyoViewHolder helper) {

    }
}

/*
 * Binds a fixed empty-state layout and fills in nothing from the item.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;

import com.melrimex.en.R;

import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class HomeNotLoginTemplate extends AyoItemTemplate {
    public HomeNotLoginTemplate(Activity activity, OnItemClickCallback callback) {
        super(activity, callback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // An instanceof Object test is true for every non-null item and false only for null, so
        // this template accepts items of any type at any position.
        return item instanceof Object;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_emtpy_common;
    }

    @Override
    public void onBindViewHolder(Object item, int position, AyoViewHolder holder) {
    }
}

/*
 * Fills a header with a SealNumModel's total points and bonus points in two text views.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.SealNumModel;

import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class SealHeaderCostTemplate extends AyoItemTemplate {
    public SealHeaderCostTemplate(Activity activity, OnItemClickCallback onItemClickCallback) {
        super(activity, onItemClickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof SealNumModel;
    }

    @Override
    public void onBindViewHolder(Object itemEntity, int i, AyoViewHolder vh) {
        SealNumModel model = (SealNumModel) itemEntity;

        TextView tv_num1 = vh.id(R.id.tv_num1);
        TextView tv_num2 = vh.id(R.id.tv_num2);
        // Appending "" turns each value into text. If a getter returns an int, passing it straight
        // to setText would pick the overload that takes a string resource id.
        tv_num1.setText(model.getTotalPoint()+"");
        tv_num2.setText(model.getBonusPoint()+"");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_header_seal_cost_header;
    }
}

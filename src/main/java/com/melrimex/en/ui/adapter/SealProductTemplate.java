/*
 * Binds a gift catalogue card with a thumbnail, name and point price rounded to a whole number. It
 * also sets a 10dp corner radius on the card's root view on every bind.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.SealProductModel;
import com.melrimex.en.utils.AppUtils;
import com.melrimex.en.view.ColoredRoundRelativeLayout;

import org.torbevo.core.Lang;
import org.torbevo.glide.Glides;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class SealProductTemplate extends AyoItemTemplate {
    public SealProductTemplate(Activity activity, OnItemClickCallback clickCallback) {
        super(activity, clickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof SealProductModel;
    }

    @Override
    public void onBindViewHolder(Object object, int position, AyoViewHolder holder) {
        SealProductModel item = (SealProductModel)object;

        ImageView photo = holder.id(R.id.photo);
        TextView tvName = holder.id(R.id.tv_name);
        TextView tvPrice = holder.id(R.id.tv_price);

        Glides.setImageUri(getActivity(), photo, AppUtils.getThumbModelUri(item.getMainImgUrl()));
        tvName.setText(item.getName());
        // Rounding shows whole points only, so 9.5 displays as "10" and 9.4 as "9".
        tvPrice.setText(""+(Math.round(Lang.toDouble(item.getPoint()))));

        // The cast requires the root of item_seal_product to be a ColoredRoundRelativeLayout; any
        // other root type throws ClassCastException here.
        ColoredRoundRelativeLayout itemView = (ColoredRoundRelativeLayout)holder.itemView;
        // The 10dp radius is converted to pixels for the current screen density.
        itemView.setRadius(Lang.dip2px(10));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_seal_product;
    }
}

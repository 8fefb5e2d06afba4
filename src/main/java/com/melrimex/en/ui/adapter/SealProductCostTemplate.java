/*
 * Binds one exchanged-gift row from a wrapper that holds both the goods and its point-history
 * entry. It shows the goods thumbnail, name, exchange time, unit price in points and a quantity.
 * The quantity is not stored anywhere; it is derived from total points spent and the unit price.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.SealProductCostWrapperModel;
import com.melrimex.en.utils.AppUtils;

import org.torbevo.core.Lang;
import org.torbevo.glide.Glides;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.view.imageview.MyRoundCornerImageView;

public class SealProductCostTemplate extends AyoItemTemplate {
    public SealProductCostTemplate(Activity activity, OnItemClickCallback clickCallback) {
        super(activity, clickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof SealProductCostWrapperModel;
    }

    @Override
    public void onBindViewHolder(Object object, int position, AyoViewHolder holder) {
        SealProductCostWrapperModel item = (SealProductCostWrapperModel)object;

        MyRoundCornerImageView photo = holder.id(R.id.photo);
        Glides.setImageUri(getActivity(), photo, AppUtils.getThumbModelUri(item.getGoodsVO().getMainImgUrl()));

        TextView tvTitle = holder.id(R.id.tv_title);
        TextView tvInfo = holder.id(R.id.tv_info);
        TextView tvPrice = holder.id(R.id.tv_price);
        TextView tvNum = holder.id(R.id.tv_num);

        tvTitle.setText(item.getGoodsVO().getName());
        // The history entry's time is divided by 1000 before formatting, so Lang.toDate receives
        // seconds.
        tvInfo.setText("兑换时间："+ Lang.toDate("yyyy-MM-dd HH:mm:ss", Lang.toLong(item.getStudentPointHistoryVO().getCreateTime())/1000));

        // The absolute value is taken so that a spend recorded as -30 counts as 30.
        int point = (int)Math.round(Math.abs(Lang.toDouble(item.getStudentPointHistoryVO().getPoint())));
        int goodsPoint = (int)Math.round(Lang.toDouble(item.getGoodsVO().getPoint()));
        tvPrice.setText(""+goodsPoint);
        // Integer division gives the quantity: spending 30 on a 10-point item shows "x3", and 25
        // on 10 shows "x2". A zero unit price leaves the field empty, which avoids dividing by
        // zero.
        tvNum.setText(goodsPoint != 0 ? "x"+(point/goodsPoint) : "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_seal_product_cost;
    }
}

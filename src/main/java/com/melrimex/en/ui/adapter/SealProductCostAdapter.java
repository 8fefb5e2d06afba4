/*
 * Binds one redeemed-product record into an item_seal_product_cost row. It combines the product
 * from getGoodsVO with the point history entry from getStudentPointHistoryVO to show the name,
 * redemption time, unit price and quantity.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.SealProductCostWrapperModel;
import com.melrimex.en.countdown.AppHelper;

import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.view.imageview.MyRoundCornerImageView;

public class SealProductCostAdapter extends CellItem {
    public SealProductCostAdapter(Activity context, OnItemClickListener itemListener) {
        super(context, itemListener);
    }

    @Override
    public void onBindView(Object model, int position, AdapterItemView item) {
        SealProductCostWrapperModel m = (SealProductCostWrapperModel) model;

        MyRoundCornerImageView photo = item.findView(R.id.photo);
        ImageLoader.load(getActivity(), photo, AppHelper.resolveMediaUrl(m.getGoodsVO().getMainImgUrl()));

        TextView tvTitle = item.findView(R.id.tv_title);
        TextView tvInfo = item.findView(R.id.tv_info);
        TextView tvPrice = item.findView(R.id.tv_price);
        TextView tvNum = item.findView(R.id.tv_num);

        tvTitle.setText(m.getGoodsVO().getName());
        // The creation time is divided by 1000 before it is formatted to seconds precision.
        tvInfo.setText("兑换时间：" + CoreUtils.formatDate("yyyy-MM-dd HH:mm:ss", CoreUtils.toLong(m.getStudentPointHistoryVO().getCreateTime())/1000));
        // The history amount is made positive with abs before rounding, so a spend stored as -300
        // counts as 300; both amounts are rounded to whole points.
        int point = (int) Math.round(Math.abs(CoreUtils.toDouble(m.getStudentPointHistoryVO().getPoint())));
        int productPoint = (int) Math.round(CoreUtils.toDouble(m.getGoodsVO().getPoint()));
        // Quantity is the spent amount divided by the unit price using integer division: 300 spent
        // at 100 gives x3, and 250 at 100 gives x2. A unit price of zero leaves the quantity empty
        // instead of dividing by zero.
        tvPrice.setText(productPoint + "");
        // quantity = total points spent / unit price
        tvNum.setText(productPoint != 0 ? "x" +  (point / productPoint) : "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_seal_product_cost;
    }

    @Override
    public boolean isForViewType(Object model, int position) {
        return model instanceof SealProductCostWrapperModel;
    }
}

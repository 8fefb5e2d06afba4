/*
 * Binds a SealProductModel into an item_seal_product card: the product image from a resolved media
 * URL, the name, the rounded point price, and rounded corners on the card's root view.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.SealProductModel;
import com.melrimex.en.view.ColoredRoundRelativeLayout;
import com.melrimex.en.countdown.AppHelper;

import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.OnItemClickListener;

public class SealProductAdapter extends CellItem {
    public SealProductAdapter(Activity context, OnItemClickListener itemListener) {
        super(context, itemListener);
    }

    @Override
    public void onBindView(Object model, int position, AdapterItemView item) {
        SealProductModel m = (SealProductModel) model;

        ImageView photo = item.findView(R.id.photo);
        TextView tvName = item.findView(R.id.tv_name);
        TextView tvPrice = item.findView(R.id.tv_price);

        ImageLoader.load(getActivity(), photo, AppHelper.resolveMediaUrl(m.getMainImgUrl()));
        tvName.setText(m.getName());
        // Math.round on the parsed double yields a whole number, so a point of "120.6" shows "121"
        // and "99.4" shows "99".
        tvPrice.setText(Math.round(CoreUtils.toDouble(m.getPoint())) + "");

        // The cast requires the root view of item_seal_product to be a ColoredRoundRelativeLayout;
        // otherwise binding throws ClassCastException. The 10 dp radius is converted to pixels for
        // the current screen.
        ColoredRoundRelativeLayout layout = (ColoredRoundRelativeLayout) item.itemView;
        layout.setRadius(CoreUtils.dp2px(10.0F));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_seal_product;
    }

    @Override
    public boolean isForViewType(Object model, int position) {
        return model instanceof SealProductModel;
    }
}

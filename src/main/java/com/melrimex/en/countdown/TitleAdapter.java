/*
 * Binds one InfoRow into a list cell: the label goes to tv_title, the value to tv_subtitle, and
 * the value is recoloured when the row carries a colour.
 */
package com.melrimex.en.countdown;

import android.app.Activity;
import android.widget.TextView;

import com.melrimex.teacher.R;

import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.LayoutCellItem;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.view.InfoRow;

/**
 * A field cell: the row's label in tv_title and its value in tv_subtitle.
 */
class TitleAdapter extends LayoutCellItem<InfoRow> {

    TitleAdapter(Activity activity, Class<InfoRow> dataClass, int layoutId, OnItemClickListener listener) {
        super(activity, dataClass, layoutId, listener);
    }

    @Override
    public void onBindView(Object data, int position, AdapterItemView holder) {
        // Cells of this type receive InfoRow data, matching the dataClass handed to the base
        // class.
        InfoRow row = (InfoRow) data;
        TextView tvTitle = holder.findView(R.id.tv_title);
        TextView tvSubtitle = holder.findView(R.id.tv_subtitle);
        tvTitle.setText(row.getLabel());
        tvSubtitle.setText(row.getValue());
        // -1 means no colour, which leaves the text colour as it is; a colour set on a reused cell
        // is not reset here.
        if (row.getValueColor() != -1) {
            tvSubtitle.setTextColor(row.getValueColor());
        }
    }
}

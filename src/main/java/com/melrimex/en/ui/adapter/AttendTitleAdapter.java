/*
 * Renders a section title row for a TitleModel using item_attend_title, with a second label that
 * appears only when the model's count is zero.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.TitleModel;

import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.OnItemClickListener;

public class AttendTitleAdapter extends CellItem {
    public AttendTitleAdapter(Activity content, OnItemClickListener itemListener) {
        super(content, itemListener);
    }

    @Override
    public void onBindView(Object model, int position, AdapterItemView item) {
        TitleModel m = (TitleModel) model;
        TextView tvTitle = item.findView(R.id.tv_title);
        TextView tvTitle2 = item.findView(R.id.tv_title2);

        tvTitle.setText(m.getTitle());
        // A count of 0 shows tv_title2, while a count of 3 hides it with GONE so it takes no
        // space. Visibility is set in both cases so a reused row does not carry over the previous
        // state.
        tvTitle2.setVisibility(m.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_attend_title;
    }

    @Override
    public boolean isForViewType(Object model, int position) {
        return model instanceof TitleModel;
    }
}

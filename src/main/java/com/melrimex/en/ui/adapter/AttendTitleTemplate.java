/*
 * Binds TitleModel rows: sets the title text and shows a second label only when the model's count
 * is zero.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.TitleModel;

import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class AttendTitleTemplate extends AyoItemTemplate {

    public AttendTitleTemplate(Activity context, OnItemClickCallback onClickCallback) {
        super(context, onClickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof TitleModel;
    }

    @Override
    public void onBindViewHolder(Object item, int position, AyoViewHolder helper) {
        TitleModel model = (TitleModel) item;
        TextView tv_title = (TextView) helper.id(R.id.tv_title);
        TextView tv_title2 = (TextView) helper.id(R.id.tv_title2);
        tv_title.setText(model.getTitle());
        // A count of 0 makes the second label visible; any other count, such as 3, hides it.
        tv_title2.setVisibility(model.getCount() == 0?View.VISIBLE:View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_attend_title;
    }
}

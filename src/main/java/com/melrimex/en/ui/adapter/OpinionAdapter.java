/*
 * Binds an OpinionModel into an item_sns2 row: time, text, point count, media section, and edit
 * and delete actions. The chained setters configure the adapter before rows are bound. showEdit
 * and showDelete are read on each bind, while the action listener is read only when an edit or
 * delete click happens, through click listener objects that keep a reference to this adapter.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.OpinionModel;
import com.melrimex.en.ui.sns.OpinionListener;
import com.melrimex.en.ui.sns.SnsMediaViewHolder;

import com.app.core.ActivityUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.OnItemClickListener;

public class OpinionAdapter extends CellItem {
    /**
     * Package-private so the edit and delete click listeners can read it; while it is null, their
     * clicks do nothing.
     */
    OpinionListener actionListener;
    /**
     * Both flags default to true, so the edit and delete labels are visible unless a setter turns
     * them off.
     */
    private boolean showEdit = true;
    private boolean showDelete = true;

    public OpinionAdapter(Activity content, OnItemClickListener itemListener) {
        super(content, itemListener);
    }

    public OpinionAdapter setActionListener(OpinionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public OpinionAdapter setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
        return this;
    }

    public OpinionAdapter setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        return this;
    }

    @Override
    public void onBindView(Object model, int position, AdapterItemView item) {
        OpinionModel sns = (OpinionModel) model;
        TextView tvDate = item.findView(R.id.tv_time);
        TextView tvContent = item.findView(R.id.tv_content);
        TextView tvBonus = item.findView(R.id.tv_bonus);
        TextView tvEdit = item.findView(R.id.tv_edit);
        TextView tvDelete = item.findView(R.id.tv_delete);

        tvEdit.setVisibility(showEdit ? View.VISIBLE : View.GONE);
        tvDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);

        // The point value goes through toInt, so a point of "5" shows "5 枚".
        tvBonus.setText(CoreUtils.toInt(sns.getPoint()) + " 枚");
        // New listeners are attached on every bind, so each click targets the model currently
        // shown in this row.
        ActivityUtils.setOnClick(tvEdit, new OpinionEditClickListener(this, sns));
        ActivityUtils.setOnClick(tvDelete, new OpinionDeleteClickListener(this, sns));
        // fall back to the comment time when there is no update time
        if(CoreUtils.isBlank(sns.getUpdateTime())) sns.setUpdateTime(sns.getCommentsTime());
        // The timestamp is divided by 1000 before formatting, so 1500000000000 becomes 1500000000.
        // The fallback above writes the comment time into the model itself, so later binds of the
        // same model find the update time already filled.
        String str = CoreUtils.formatDate("yyyy-MM-dd HH:mm", CoreUtils.toLong(sns.getUpdateTime())/1000);
        tvDate.setText(str);
        tvContent.setText(sns.getContent());

        // A fresh SnsMediaViewHolder wraps section_media on each bind and fills it from the
        // opinion's media list.
        SnsMediaViewHolder helper = new SnsMediaViewHolder(getActivity(), item.findView(R.id.section_media));
        helper.bindMedia(sns.getMultiMediaList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_sns2;
    }

    @Override
    public boolean isForViewType(Object model, int position) {
        return model instanceof OpinionModel;
    }
}

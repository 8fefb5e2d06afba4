/*
 * Binds a SettingMenuModel into an item_setting_menu row, setting the icon from a drawable
 * resource id and the title text; isForViewType routes only SettingMenuModel items here.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.SettingMenuModel;

import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.OnItemClickListener;

public class SettingMenuAdapter extends CellItem {
    public SettingMenuAdapter(Activity context, OnItemClickListener itemListener) {
        super(context, itemListener);
    }

    @Override
    public void onBindView(Object model, int position, AdapterItemView item) {
        SettingMenuModel m = (SettingMenuModel) model;

        ImageView ivIcon = item.findView(R.id.iv_icon);
        TextView tvTitle = item.findView(R.id.tv_title);

        // getIcon is passed to setImageResource, so it must hold a valid drawable resource id.
        ivIcon.setImageResource(m.getIcon());
        tvTitle.setText(m.getTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_setting_menu;
    }

    @Override
    public boolean isForViewType(Object model, int position) {
        return model instanceof SettingMenuModel;
    }
}

/*
 * Binds a settings menu row from a SettingMenuModel by showing its icon and title in the
 * item_setting_menu layout.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.SettingMenuModel;

import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class SettingMenuTemplate extends AyoItemTemplate {
    public SettingMenuTemplate(Activity activity, OnItemClickCallback clickCallback) {
        super(activity, clickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof SettingMenuModel;
    }

    @Override
    public void onBindViewHolder(Object object, int position, AyoViewHolder holder) {
        SettingMenuModel item = (SettingMenuModel)object;

        ImageView ivIcon = holder.id(R.id.iv_icon);
        TextView tvTitle = holder.id(R.id.tv_title);

        // getIcon() is used as a drawable resource id, so it must hold a valid resource id rather
        // than a URL or path.
        ivIcon.setImageResource(item.getIcon());
        tvTitle.setText(item.getTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_setting_menu;
    }
}

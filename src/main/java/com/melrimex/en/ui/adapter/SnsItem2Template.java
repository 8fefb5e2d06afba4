/*
 * Binds an opinion entry with its time, content, point bonus, media section and edit/delete
 * buttons. Builder-style setters configure the template before binding: the two enable flags show
 * or hide the edit and delete buttons on every row, and the option callback receives clicks
 * together with that row's model. Both buttons are visible by default, and clicks do nothing while
 * no callback is set.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.OpinionModel;
import com.melrimex.en.ui.sns.MediaWrapper;
import com.melrimex.en.ui.sns.OnOptionEditClickCallback;
import com.app.core.UI;
import com.app.core.UICallback;

import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class SnsItem2Template extends AyoItemTemplate {
    /**
     * These flags apply to every row bound after they are set; rows that are already on screen
     * change only when they are bound again.
     */
    private boolean enableEdit = true;
    private boolean enableDelete = true;

    private OnOptionEditClickCallback onOptionEditClickCallback;

    public SnsItem2Template(Activity activity, OnItemClickCallback clickCallback) {
        super(activity, clickCallback);
    }

    /**
     * Returns this so that configuration calls can be chained after construction.
     */
    public SnsItem2Template enableEdit(boolean enableEdit) {
        this.enableEdit = enableEdit;
        return this;
    }

    public SnsItem2Template enableDelete(boolean enableDelete) {
        this.enableDelete = enableDelete;
        return this;
    }

    public SnsItem2Template setOnOptionEditClickCallback(OnOptionEditClickCallback onOptionEditClickCallback) {
        this.onOptionEditClickCallback = onOptionEditClickCallback;
        return this;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof OpinionModel;
    }

    @Override
    public void onBindViewHolder(Object object, int position, AyoViewHolder holder) {
        OpinionModel item = (OpinionModel)object;
        TextView tvTime = holder.id(R.id.tv_time);
        TextView tvContent = holder.id(R.id.tv_content);
        TextView tvBonus = holder.id(R.id.tv_bonus);
        TextView tvEdit = holder.id(R.id.tv_edit);
        TextView tvDelete = holder.id(R.id.tv_delete);

        tvEdit.setVisibility(enableEdit ? View.VISIBLE : View.GONE);
        tvDelete.setVisibility(enableDelete ? View.VISIBLE : View.GONE);

        // The point value is converted to an int before the unit is appended, so any fractional
        // part is not shown.
        tvBonus.setText(Lang.toInt(item.getPoint())+" 枚");

        // Handlers are attached again on each bind so that each one captures this row's item. The
        // callback field is read at click time, so a callback set after binding still takes
        // effect.
        UI.onclick(tvEdit, new UICallback() {
            @Override
            public void onClick(View v) {
                if(onOptionEditClickCallback != null){
                    onOptionEditClickCallback.onEditClick(item);
                }
            }
        });
        UI.onclick(tvDelete, new UICallback() {
            @Override
            public void onClick(View v) {
                if(onOptionEditClickCallback != null){
                    onOptionEditClickCallback.onDeleteClick(item);
                }
            }
        });

        // When the update time is empty, the comment time is written into the model itself. The
        // list item keeps this change, so later binds see the copied value.
        if(Lang.isEmpty(item.getUpdateTime())){
            item.setUpdateTime(item.getCommentsTime());
        }
        // The time is divided by 1000 before formatting, so Lang.toDate receives seconds.
        String time = Lang.toDate("yyyy-MM-dd HH:mm", Lang.toLong(item.getUpdateTime())/1000);
        tvTime.setText(time);
        tvContent.setText(item.getContent());

        View media = holder.id(R.id.section_media);
        // A new MediaWrapper is created around the media section on every bind and filled with
        // this row's media list.
        MediaWrapper mediaWrapper = new MediaWrapper(getActivity(), media);
        mediaWrapper.setData(item.getMultiMediaList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_sns2;
    }
}

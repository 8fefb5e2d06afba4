/*
 * Binds a child selection card showing the avatar, name, an age string with its unit letters
 * localised, and a border that reflects whether the child is selected.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.utils.AppUtils;
import com.app.core.model.StudentModel;

import org.torbevo.core.Lang;
import org.torbevo.glide.Glides;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class Student1Template extends AyoItemTemplate {
    public Student1Template(Activity activity, OnItemClickCallback clickCallback) {
        super(activity, clickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof StudentModel;
    }

    @Override
    public void onBindViewHolder(Object object, int position, AyoViewHolder holder) {
        StudentModel item = (StudentModel)object;

        ImageView ivAvatar = holder.id(R.id.iv_avatar);
        TextView tvName = holder.id(R.id.tv_name);
        TextView tvInfo = holder.id(R.id.tv_info);

        Glides.setImageUri(getActivity(), ivAvatar, AppUtils.getThumbModelUri(item.getHeadPic()));
        tvName.setText(item.getStudentName());
        // The letters Y and M in the age text are replaced with the Chinese year and month
        // characters, so "5Y3M" reads as "5年3月".
        tvInfo.setText(Lang.snull(item.getAge()).replace("Y", "年").replace("M", "月"));

        // Only a selected value of exactly 1 uses the selected border; any other value uses the
        // deselected one. Both branches set the background, so a recycled card never keeps its
        // previous state.
        if(item.getSelected() == 1){
            holder.itemView.setBackgroundResource(R.drawable.border_child_item_selected);
        }else{
            holder.itemView.setBackgroundResource(R.drawable.border_child_item_deselected);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_child;
    }
}

/*
 * Binds a student cell in the attendance grid: photo, a coloured attendance badge, the Chinese and
 * English names, and a check mark shown when the student is selected.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.StudentInAttendModel;
import com.melrimex.en.utils.AppUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.torbevo.core.Lang;
import org.torbevo.fresco.Flesco;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.view.textview.FlexTextView;

public class Student2Template extends AyoItemTemplate {
    public Student2Template(Activity activity, OnItemClickCallback clickCallback) {
        super(activity, clickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof StudentInAttendModel;
    }

    @Override
    public void onBindViewHolder(Object object, int position, AyoViewHolder holder) {
        StudentInAttendModel item = (StudentInAttendModel)object;
        SimpleDraweeView photo = holder.id(R.id.photo);
        FlexTextView tvStatus = holder.id(R.id.tv_status);
        TextView tvName = holder.id(R.id.tv_name);
        TextView tvNameEn = holder.id(R.id.tv_name_en);

        Flesco.setImageUri(photo, AppUtils.getThumbModelUri(item.getStudentVO().getHeadPic()));
        // isAttend() is checked first, so a student flagged both attended and absent shows as
        // attended. A student with neither flag gets the grey not-yet-taken badge.
        if(item.isAttend()){
            tvStatus.setText("出席");
            tvStatus.setBgColor(Lang.rcolor("#1FA939"));
        }else if(item.isAbsent()){
            tvStatus.setText("缺勤");
            tvStatus.setBgColor(Lang.rcolor("#E50212"));
        }else{
            tvStatus.setText("未考勤");
            tvStatus.setBgColor(Lang.rcolor("#999999"));
        }

        tvName.setText(item.getStudentVO().getStudentName());
        tvNameEn.setText(item.getStudentVO().getEnName());
        // GONE rather than INVISIBLE, so the check mark takes no space when the student is not
        // selected.
        holder.id(R.id.iv_select).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_student2;
    }
}

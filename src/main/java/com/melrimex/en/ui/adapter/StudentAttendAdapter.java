/*
 * Binds a StudentInAttendModel into an item_student2 row: photo, Chinese and English names, a
 * colored attendance badge, and a selection mark.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.StudentInAttendModel;
import com.melrimex.en.countdown.AppHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.view.textview.FlexTextView;

public class StudentAttendAdapter extends CellItem {
    public StudentAttendAdapter(Activity content, OnItemClickListener itemListener) {
        super(content, itemListener);
    }

    @Override
    public void onBindView(Object model, int position, AdapterItemView item) {
        StudentInAttendModel data = (StudentInAttendModel) model;
        SimpleDraweeView photo = item.findView(R.id.photo);
        FlexTextView tvStatus = item.findView(R.id.tv_status);
        TextView tvName = item.findView(R.id.tv_name);
        TextView tvNameEn = item.findView(R.id.tv_name_en);

        ImageLoader.load(photo, AppHelper.resolveMediaUrl(data.getStudentVO().getHeadPic()));
        // The checks run in order, so a model whose isAttend is true shows 出席 even if isAbsent is
        // also true, and a model with neither true gets the gray 未考勤 state. Each branch sets a hex
        // color that parseColor turns into the badge background.
        String statusColor = null;
        if(data.isAttend()){
            tvStatus.setText("出席");
            statusColor = "#1FA939";
        }else if(data.isAbsent()){
            tvStatus.setText("缺勤");
            statusColor = "#E50212";
        }else{
            tvStatus.setText("未考勤");
            statusColor = "#999999";
        }
        tvStatus.setBgColor(CoreUtils.parseColor(statusColor));

        tvName.setText(data.getStudentVO().getStudentName());
        tvNameEn.setText(data.getStudentVO().getEnName());

        // Setting the mark both visible and gone keeps it from carrying over in a reused row.
        item.findView(R.id.iv_select).setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_student2;
    }

    @Override
    public boolean isForViewType(Object model, int position) {
        return model instanceof StudentInAttendModel;
    }
}

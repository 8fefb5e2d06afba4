/*
 * Binds a StudentInClassModel into an item_student3 row: names, attended and absent lesson counts
 * as HTML, a photo made absolute through MediaUrls, and a colored enrollment status. It takes a
 * FragmentActivity and passes it to the base class as the activity.
 */
package com.melrimex.en.ui.adapter;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melrimex.teacher.R;
import com.melrimex.en.model.StudentInClassModel;
import com.melrimex.teacher.MediaUrls;

import org.torbevo.ViewUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.view.imageview.MyCircleImageView;

public class StudentClassAdapter extends CellItem {
    public StudentClassAdapter(FragmentActivity content, OnItemClickListener itemListener) {
        super(content, itemListener);
    }

    @Override
    public void onBindView(Object model, int position, AdapterItemView item) {
        StudentInClassModel m = (StudentInClassModel) model;
        MyCircleImageView photo = item.findView(R.id.photo);
        TextView tvTitle = item.findView(R.id.tv_title);
        TextView tvInfo = item.findView(R.id.tv_info);
        TextView tvStatus = item.findView(R.id.tv_status);

        tvTitle.setText(m.getStudentVO().getStudentName() + "  " + m.getStudentVO().getEnName());
        // Both counts go through %s, so they are inserted as text whatever their types; counts of
        // 12 and 2 give 出席12课，缺席2课 with the numbers in the accent color.
        tvInfo.setText(ViewUtils.buildSpannable(String.format("出席<font color='#FACC35' size='13'>%s</font>课，" +
                "缺席<font color='#FACC35' size='13'>%s</font>课",
                m.getStudentAttendanceCount().getAttendedCourseLessonNum(),
                m.getStudentAttendanceCount().getAbsentNum())));

        ImageLoader.load(getActivity(), photo, MediaUrls.toAbsoluteUrl(m.getStudentVO().getHeadPic()));

        // Three statuses are mapped: transfer_out to red, in_progress to blue, and end_class to
        // green. Any other status, null included, leaves the text empty, which clears a reused
        // row's label.
        String statusText = "";
        if ("transfer_out".equals(m.getClassStudentVO().getStatus())) {
            statusText = "<font color='#E50212' size='13'>已转班</font>";
        } else if ("in_progress".equals(m.getClassStudentVO().getStatus())) {
            statusText = "<font color='#009FD9' size='13'>就读中</font>";
        }else if ("end_class".equals(m.getClassStudentVO().getStatus())) {
            statusText = "<font color='#1FA939' size='13'>已结课</font>";
        }
        tvStatus.setText(ViewUtils.buildSpannable(statusText));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_student3;
    }

    @Override
    public boolean isForViewType(Object model, int position) {
        return model instanceof StudentInClassModel;
    }
}

/*
 * Binds a student row in a class list: names, an attendance summary with highlighted counts, an
 * avatar loaded through Httper.getImageUrl, and a coloured enrolment status label. Both the
 * summary and the status are built as HTML font markup and turned into styled text by
 * Kit.parseToSpannable.
 */
package com.melrimex.en.ui.adapter;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melrimex.en.Httper;
import com.melrimex.en.R;
import com.melrimex.en.model.StudentInClassModel;

import org.torbevo.Kit;
import org.torbevo.glide.Glides;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.view.imageview.MyCircleImageView;

public class Student3Template extends AyoItemTemplate {
    public Student3Template(FragmentActivity activity, OnItemClickCallback clickCallback) {
        super(activity, clickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof StudentInClassModel;
    }

    @Override
    public void onBindViewHolder(Object object, int position, AyoViewHolder holder) {
        StudentInClassModel item = (StudentInClassModel)object;

        MyCircleImageView photo = holder.id(R.id.photo);
        TextView tvTitle = holder.id(R.id.tv_title);
        TextView tvInfo = holder.id(R.id.tv_info);
        TextView tvStatus = holder.id(R.id.tv_status);

        // The Chinese and English names are joined by two spaces; a null English name would appear
        // as the text "null".
        tvTitle.setText(item.getStudentVO().getStudentName()+"  "+item.getStudentVO().getEnName());
        // Each count has "" appended so it fills a %s placeholder whatever its numeric type. The
        // font tags colour and size the two counts inside the sentence.
        tvInfo.setText(Kit.parseToSpannable(String.format("出席<font color='#FACC35' size='13'>%s</font>课，" +
                        "缺席<font color='#FACC35' size='13'>%s</font>课",
                        item.getStudentAttendanceCount().getAttendedCourseLessonNum()+"",
                        item.getStudentAttendanceCount().getAbsentNum()+"")));

        Glides.setImageUri(getActivity(), photo, Httper.getImageUrl(item.getStudentVO().getHeadPic()));

        // The status starts empty, so a status outside the three known values renders a blank
        // label and clears any text left on a recycled row.
        String status = "";
        if("transfer_out".equals(item.getClassStudentVO().getStatus())){
            status = "<font color='#E50212' size='13'>已转班</font>";
        }else if("in_progress".equals(item.getClassStudentVO().getStatus())){
            status = "<font color='#009FD9' size='13'>就读中</font>";
        }else if("end_class".equals(item.getClassStudentVO().getStatus())){
            status = "<font color='#1FA939' size='13'>已结课</font>";
        }
        tvStatus.setText(Kit.parseToSpannable(status));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_student3;
    }
}

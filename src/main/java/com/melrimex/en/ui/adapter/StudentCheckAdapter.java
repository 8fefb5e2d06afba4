/*
 * Binds a Student6Model into an item_student4 row: photo, names, an HTML status line built from
 * the attendance and assign states, and a check image. The check image's drawable shows whether
 * the student can still be picked and whether they are picked.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.app.core.model.Student6Model;
import com.facebook.drawee.view.SimpleDraweeView;

import org.torbevo.ViewUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.OnItemClickListener;

public class StudentCheckAdapter extends CellItem {
    public StudentCheckAdapter(Activity content, OnItemClickListener itemListener) {
        super(content, itemListener);
    }

    @Override
    public void onBindView(Object model, int position, AdapterItemView item) {
        Student6Model m = (Student6Model) model;
        SimpleDraweeView photo = item.findView(R.id.photo);

        // The photo URL is a fixed media prefix joined directly to the head picture path, without
        // the resolver the other adapters use.
        ImageLoader.load(photo, "https://media.example/" + m.getHeadPic());

        TextView tvTitle = item.findView(R.id.tv_title);
        TextView tvStatus = item.findView(R.id.tv_status);
        TextView tvTitle2 = item.findView(R.id.tv_title2);

        tvTitle.setText(m.getStudentName());
        tvTitle2.setText(m.getEnName());

        ImageView ivCheck = item.findView(R.id.iv_check);
        // The tag on the check image carries the student number along with the view.
        ivCheck.setTag(m.getStudentNo());

        // Attendance is a string: null gives a gray 未考勤, "false" gives a red 缺席, and "true" adds
        // nothing; the three spaces separate it from the assign text. For example, attendance
        // "false" with isAssign "true" yields 缺席 followed by 已发布, both in red.
        String s = "";
        if(m.getAttendance() == null){
            s = "<font color='#333333' size='13'>未考勤</font>";
            s = s+"   ";
        }else{
            if(m.getAttendance().equals("true")){

            }else if(m.getAttendance().equals("false")){
                s = "<font color='#e50212' size='13'>缺席</font>";
                s = s+"   ";
            }
        }
        if("true".equals(m.getIsAssign())){
            s += "<font color='#e50212' size='13'>已发布</font>";
        }else{
            s += "<font color='#333333' size='13'>未发布</font>";
        }

        tvStatus.setText(ViewUtils.buildSpannable(s));

        // An assigned student always shows the disabled check, whatever isSelected2 says; only
        // unassigned students show checked or unchecked.
        int checkBg = R.drawable.ic_check1_disable;
        if("true".equals(m.getIsAssign()) == false){
            if(m.isSelected2()){
                checkBg = R.drawable.ic_check1_checked;
            }else{
                checkBg = R.drawable.ic_check1_unchecked;
            }
        }
        ivCheck.setImageResource(checkBg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_student4;
    }

    @Override
    public boolean isForViewType(Object model, int position) {
        return model instanceof Student6Model;
    }
}

/*
 * Binds one Student6Model row showing the photo, the Chinese and English names, a status line and
 * a check icon. onBindViewHolder builds an HTML fragment from the attendance and isAssign values
 * and renders it through Kit.parseToSpannable. It then picks the check icon, and an assigned
 * student always gets the disabled icon whatever their selection state.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.en.R;
import com.app.core.model.Student6Model;
import com.facebook.drawee.view.SimpleDraweeView;

import org.torbevo.Kit;
import org.torbevo.fresco.Flesco;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class Student4Template extends AyoItemTemplate {

    public Student4Template(Activity activity, OnItemClickCallback callback) {
        super(activity, callback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof Student6Model;
    }

    public void onBindViewHolder(Object item, int position, AyoViewHolder holder) {
        final Student6Model model = (Student6Model) item;

        Flesco.setImageUri((SimpleDraweeView) holder.id(R.id.photo), "https://image.school.example/"+model.getHeadPic());
        TextView tv_title= holder.id(R.id.tv_title);
        TextView tv_status= holder.id(R.id.tv_status);
        TextView tv_title2= holder.id(R.id.tv_title2);
        tv_title.setText(model.getStudentName());
        tv_title2.setText(model.getEnName());
        ImageView ivCheck=holder.id(R.id.iv_check);
        ivCheck.setTag(model.getStudentNo());
        // attendance is treated as a three-way string. null adds the attendance-not-taken label
        // and "false" adds the absent label. "true" or any other value adds nothing, so present
        // students show only the assignment label.
        String  attendance="";
        if (model.getAttendance()==null){
            // The trailing spaces separate this label from the assignment label appended below.
            attendance+="<font color='#333333' size='13'>未考勤</font>"+"   ";
        }else {
            if (model.getAttendance().equals("true")){

            }else {
                if (model.getAttendance().equals("false")){
                    attendance+="<font color='#e50212' size='13'>缺席</font>"+"   ";
                }
            }
        }
        // "true".equals is used so that a null isAssign counts as not assigned instead of
        // throwing.
        if ("true".equals(model.getIsAssign()) ){
            attendance+="<font color='#e50212' size='13'>已发布</font>";
        }else{
            attendance+="<font color='#333333' size='13'>未发布</font>";
        }
        tv_status.setText(Kit.parseToSpannable(attendance));
        // Example: isAssign "true" with isSelected2() true still shows the disabled icon. The
        // selection only affects the icon once isAssign is anything other than "true", including
        // null.
        if ("true".equals(model.getIsAssign())) {
            ivCheck.setImageResource(R.drawable.ic_check1_disable);
        } else {
            if (model.isSelected2()) {
                ivCheck.setImageResource(R.drawable.ic_check1_checked);
            } else {
                ivCheck.setImageResource(R.drawable.ic_check1_unchecked);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_student4;
    }
}

/*
 * Binds one Student6Model row for class performance with a photo, names, a plain-text attendance
 * label, a performance icon that also acts as a button, and an optional check icon.
 * getPerformanceCount() picks both the icon and its click target. With no records yet the row
 * shows the camera icon and opens the edit screen; otherwise it opens the list of existing
 * records. enableCheckBox is state shared across the template and is set through a chained setter,
 * so it applies to every row this template binds.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.en.Httper;
import com.melrimex.en.R;
import com.melrimex.en.ui.perform.ClassPerformEditActivity;
import com.melrimex.en.ui.perform.ClassPerformSnsListActivity;
import com.app.core.UI;
import com.app.core.UICallback;
import com.app.core.model.Student6Model;
import com.facebook.drawee.view.SimpleDraweeView;

import org.torbevo.core.Lang;
import org.torbevo.fresco.Flesco;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class Student6Template extends AyoItemTemplate {
    /**
     * Defaults to false, which hides the check icon on every row until enableCheckBox(true) is
     * called.
     */
    private boolean enableCheckBox=false;
    public Student6Template(Activity activity, OnItemClickCallback callback) {
        super(activity, callback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof Student6Model;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public Student6Template enableCheckBox(boolean enable){
        enableCheckBox=enable;
        return this;
    }

    public void onBindViewHolder(Object item, int position, AyoViewHolder holder) {
        final Student6Model model = (Student6Model) item;

        Flesco.setImageUri((SimpleDraweeView) holder.id(R.id.photo), Httper.getImageUrl(model.getHeadPic()));
        TextView tv_title= holder.id(R.id.tv_title);
        TextView tv_title2= holder.id(R.id.tv_title2);
        TextView tv_status= holder.id(R.id.tv_status);
        ImageView ivCheck=holder.id(R.id.iv_check);
        ImageView ivType=holder.id(R.id.iv_type);
        tv_title.setText(model.getStudentName());
        tv_title2.setText(model.getEnName());
        // null gives the not-taken label, "false" gives absent, and "true" or anything else leaves
        // the label empty. The text is plain here, without markup.
        String  attendance="";
        if (model.getAttendance()==null){
            attendance="未考勤";
        }else {
            if (model.getAttendance().equals("true")){
            }else {
                if (model.getAttendance().equals("false")){
                    attendance="缺席";
                }
            }
        }
        tv_status.setText(attendance);

        ivType.setImageResource(model.getPerformanceCount()==0? R.drawable.ic_camera1:R.drawable.ic_perform_img);
        ivCheck.setTag(model.getStudentNo());
        if (model.isSelected2()) {
            ivCheck.setImageResource(R.drawable.ic_check1_checked);
        } else {
            ivCheck.setImageResource(R.drawable.ic_check1_unchecked);
        }

        // A new listener is set on each bind so that it captures the model of the row this
        // recycled view currently shows.
        UI.onclick(ivType, new UICallback() {
            @Override
            public void onClick(View v) {
                if (model.getPerformanceCount() == 0) {
                    // The edit screen receives a one-element list that holds only this student's
                    // number.
                    Student6Template.this.getActivity().startActivity(ClassPerformEditActivity.getStartIntent(Student6Template.this.getActivity(), model.getClassNo(), model.getCourseCode(), Lang.newArrayList(model.getStudentNo())));
                } else {
                    Student6Template.this.getActivity().startActivity(ClassPerformSnsListActivity.getStartIntent(Student6Template.this.getActivity(), model.getClassNo(), model.getCourseCode(), model.getStudentNo()));
                }
            }
        });

        // The check icon's image and tag are set above even when the icon ends up hidden.
        ivCheck.setVisibility(enableCheckBox?View.VISIBLE:View.GONE);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_student6;
    }
}

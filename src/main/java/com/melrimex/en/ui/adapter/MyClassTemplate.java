/*
 * Binds one MyClassModel into a row of the student's class list, showing the class name, the
 * opening date and a status label with its own colour. A tap on the review view opens
 * LessonPageActivity for the row's class number. When the model has no class object, the method
 * returns right after wiring that click and leaves the texts untouched.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.MyClassModel;
import com.melrimex.en.ui.course.LessonPageActivity;
import com.app.core.UI;
import com.app.core.UICallback;

import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

/**
 * 我的班级
 */
public class MyClassTemplate extends AyoItemTemplate {
    public MyClassTemplate(Activity activity, OnItemClickCallback onItemClickCallback) {
        super(activity, onItemClickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof MyClassModel;
    }

    @Override
    public void onBindViewHolder(Object itemEntity, int i, AyoViewHolder vh) {
        MyClassModel model = (MyClassModel) itemEntity;

        TextView tv_title = vh.id(R.id.tv_title);
        TextView tv_time_start = vh.id(R.id.tv_time_start);
        TextView tv_status = vh.id(R.id.tv_status);
        // The click is wired before the null check, so the review view opens the lesson page even
        // for rows without class details; getClassNo is read when the click happens.
        UI.onclick(vh.id(R.id.tv_review), new UICallback() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(LessonPageActivity.getStartIntent(getActivity(), model.getClassNo()));
            }
        });

        if(model.getClassVO() == null){
            // Returning here skips every text update, so a recycled row keeps the title, date and
            // status of the item it showed before.
            return;
        }

        tv_title.setText(model.getClassVO().getClassName());
        // The open time is parsed, divided by 1000 and shown as year-month-day after a fixed
        // label.
        tv_time_start.setText(String.format("开班时间：%s", Lang.toDate("yyyy-MM-dd", Lang.toLong(model.getClassVO().getOpenTime())/1000)));

        // Three known status values get their own label and colour. Any other value, including
        // null, falls to the unknown-status label in the same blue as in_progress.
        if("in_progress".equals(model.getClassStudentVO().getStatus())){
            tv_status.setText("就读");
            tv_status.setTextColor(Color.parseColor("#009FD9"));
        }
        else if("end_class".equals(model.getClassStudentVO().getStatus())){
            tv_status.setText("结业");
            tv_status.setTextColor(Color.parseColor("#1FA939"));
        }
        else if("transfer_out".equals(model.getClassStudentVO().getStatus())){
            tv_status.setText("转出");
            tv_status.setTextColor(Color.parseColor("#FFBB4C"));
        }
        else {
            tv_status.setText("未知状态");
            tv_status.setTextColor(Color.parseColor("#009FD9"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_stu_class;
    }
}

/*
 * Binds a MyClassModel to a class row: the class name, its opening date and a coloured enrollment
 * status label. It also wires the review button so a tap opens the lesson page for that class
 * through OpenLessonPageClick.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.MyClassModel;
import com.app.core.ActivityUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;

public class MyClassAdapter extends CellItem {

    public MyClassAdapter(Activity activity, OnItemClickListener clickListener) {
        super(activity, clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_stu_class;
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return (data instanceof MyClassModel);
    }

    @Override
    public void onBindView(Object data, int position, AdapterItemView holder) {
        MyClassModel m = (MyClassModel) data;
        TextView tv_title = holder.findViewById(R.id.tv_title);
        TextView tv_time_start = holder.findViewById(R.id.tv_time_start);
        TextView tv_status = holder.findViewById(R.id.tv_status);
        // The click handler is attached before the null check, so the review button responds even
        // when getClassVO() is null.
        ActivityUtils.setOnClick(holder.findViewById(R.id.tv_review), new OpenLessonPageClick(this, m));

        // Without class info the method returns here, and the title, date and status texts are not
        // set in this bind.
        if(m.getClassVO() == null)
            return;
        tv_title.setText(m.getClassVO().getClassName());
        // The open time is divided by 1000 to get seconds and shown as "yyyy-MM-dd".
        tv_time_start.setText(String.format("开班时间：%s", CoreUtils.formatDate("yyyy-MM-dd", CoreUtils.toLong(m.getClassVO().getOpenTime())/1000)));


        // Any status other than the three below, including null, keeps the "未知状态" label in the
        // default blue. equals is called on the constant, but getClassStudentVO() itself must be
        // non-null.
        String statusStr = "未知状态";
        int color = Color.parseColor("#009FD9");
        {
            if ("in_progress".equals(m.getClassStudentVO().getStatus())) {
                statusStr = "就读";
                color = Color.parseColor("#009FD9");
            } else if ("end_class".equals(m.getClassStudentVO().getStatus())) {
                statusStr = "结业";
                color = Color.parseColor("#1FA939");
            } else if ("transfer_out".equals(m.getClassStudentVO().getStatus())) {
                statusStr = "转出";
                color = Color.parseColor("#FFBB4C");
            }
        }
        tv_status.setText(statusStr);
        tv_status.setTextColor(color);
    }
}

/*
 * Binds one approval list row from an ApprovalModel: student names, lesson name, class name, and a
 * colored status label derived from the make-up lesson's apply status. The list machinery picks
 * this cell for any ApprovalModel through isForViewType, inflates item_approval, and then calls
 * onBindView for each row.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.ApprovalModel;
import com.melrimex.en.countdown.AppHelper;

import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.view.textview.SpannableBuilder;

public class ApprovalAdapter extends CellItem {
    public ApprovalAdapter(Activity content, OnItemClickListener itemListener) {
        super(content, itemListener);
    }

    @Override
    public void onBindView(Object model, int position, AdapterItemView item) {
        ApprovalModel data = (ApprovalModel) model;
        TextView tvTitle1 = item.findView(R.id.tv_title);
        TextView tvCLass = item.findView(R.id.tv_course);
        TextView tvClass = item.findView(R.id.tv_class);
        TextView tvStatus = item.findView(R.id.tv_status);
        // The student record gates the whole bind; when it is null, none of the four text views is
        // written.
        if(data.getStudentVO() != null) {
            tvTitle1.setText(data.getStudentVO().getStudentName() + "  " + data.getStudentVO().getEnName());
            tvCLass.setText("课次名称：" + data.getCourseVO().getCourseContent());
            tvClass.setText("班级名称：" + data.getClassVO().getClassName());

            // The label text and its color are both looked up from the same apply status, so each
            // status value pairs its own label with its own color.
            String statusStr = AppHelper.getAuditStatusText(data.getStudentMakeupLessonsVO().getApplyStatus());
            SpannableBuilder sb = SpannableBuilder.create(statusStr);
            sb.textColor(statusStr, 0,
                    AppHelper.getAuditStatusColor(data.getStudentMakeupLessonsVO().getApplyStatus()));
            tvStatus.setText(sb.build());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_approval;
    }

    @Override
    public boolean isForViewType(Object model, int position) {
        return model instanceof ApprovalModel;
    }
}

/*
 * Binds ApprovalModel rows in a list, showing the student's two names, course and class labels,
 * and a make-up lesson apply status whose text and color both come from AppUtils.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.ApprovalModel;
import com.melrimex.en.utils.AppUtils;

import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.view.textview.SpannableBuilder;

public class ApprovalTemplate extends AyoItemTemplate {

    public ApprovalTemplate(Activity context, OnItemClickCallback onClickCallback) {
        super(context, onClickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Claims only ApprovalModel items, so other types fall through to other templates in the
        // adapter.
        return item instanceof ApprovalModel;
    }

    @Override
    public void onBindViewHolder(Object item, int position, AyoViewHolder helper) {
        ApprovalModel model = (ApprovalModel) item;

        TextView tv_title = (TextView) helper.id(R.id.tv_title);
        TextView tv_course = (TextView) helper.id(R.id.tv_course);
        TextView tv_class = (TextView) helper.id(R.id.tv_class);
        TextView tv_status = (TextView) helper.id(R.id.tv_status);

        // Nothing is written to the row's views when the student object is null.
        if(model.getStudentVO() != null){
            // Joins the student name and the English name with two spaces.
            tv_title.setText(model.getStudentVO().getStudentName() + "  " + model.getStudentVO().getEnName());
            tv_course.setText("课次名称：" + model.getCourseVO().getCourseContent());
            tv_class.setText("班级名称：" + model.getClassVO().getClassName());
            String stateTxt = AppUtils.getApprovalStatusTxt(model.getStudentMakeupLessonsVO().getApplyStatus());
            // The status word is colored using the same apply status that produced its text, so
            // each status keeps a consistent color.
            tv_status.setText(SpannableBuilder.from(stateTxt)
                    .textColor(stateTxt, 0, AppUtils.getApprovalStatusTxtColor(model.getStudentMakeupLessonsVO().getApplyStatus()))
                    .build()
            );
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_approval;
    }
}

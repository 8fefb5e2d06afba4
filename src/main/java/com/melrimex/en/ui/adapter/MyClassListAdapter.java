/*
 * List cell for a MyClassVOModel class row. It shows the class name, a formatted opening date, the
 * student count, and lesson progress as a bar plus a highlighted summary line, and it wires an
 * option icon to ClassOptionClickListener. The progress values come from the nested
 * getClassCount() object, with fixed zero values when that object is null.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.MyClassVOModel;
import com.app.core.ActivityUtils;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;

public class MyClassListAdapter extends CellItem {

    public MyClassListAdapter(Activity activity, OnItemClickListener config) {
        super(activity, config);
    }

    @Override
    public void bindView(Object data, int position, AdapterItemView view) {
        MyClassVOModel model = (MyClassVOModel) data;
        TextView titleText = view.findViewById(R.id.tv_title);
        TextView timeStartText = view.findViewById(R.id.tv_time_start);
        TextView studentCountText = view.findViewById(R.id.tv_student_count);
        ProgressBar progressBar = view.findViewById(R.id.pg_progress);
        TextView infoText = view.findViewById(R.id.tv_info);

        titleText.setText(model.getClassName());
        // Fallback text shown when openTime is null or converts to zero or less.
        String startText = "开班时间：0.0.0";
        if (model.getOpenTime() != null && CoreUtils.toLong(model.getOpenTime()) > 0) {
            // The converted openTime is divided by 1000 before formatDate formats it with the
            // yyyy.MM.dd pattern.
            startText = String.format("开班时间：%s", CoreUtils.formatDate("yyyy.MM.dd", CoreUtils.toLong(model.getOpenTime()) / 1000));
        }
        timeStartText.setText(startText);

        int total = 0;
        int attend = 0;
        if (model.getClassCount() != null) {
            studentCountText.setText(String.format("在班人数：%d", model.getClassCount().getStudentNum()));
            total = model.getClassCount().getCourseLessonTotalNum();
            attend = model.getClassCount().getAttendedCourseLessonNum();
            // The bar's max is the lesson total and its progress is the attended count, so 20
            // total with 5 attended fills a quarter of the bar.
            progressBar.setMax(model.getClassCount().getCourseLessonTotalNum());
            progressBar.setProgress(model.getClassCount().getAttendedCourseLessonNum());
            // The font tags make buildSpannable show both numbers in colour; with 20 and 5 the
            // line reads 共 20 课 已上 5 课.
            String info = String.format("共 <font color='#F59900' size='13'>%d</font> 课 已上 <font color='#F59900' size='13'>%d</font> 课 ", total, attend);
            infoText.setText(ViewUtils.buildSpannable(info));
        } else {
            studentCountText.setText(String.format("在班人数：%d", 0));
            // Max 2 with progress 0 leaves the bar empty while keeping a non-zero max.
            progressBar.setMax(2);
            progressBar.setProgress(0);
            String info = String.format("共 <font color='#F59900' size='13'>%d</font> 课 已上 <font color='#F59900' size='13'>%d</font> 课 ", 0, 0);
            infoText.setText(ViewUtils.buildSpannable(info));
        }
        View optionImg = view.findViewById(R.id.iv_review);
        ActivityUtils.setOnClick(optionImg, new ClassOptionClickListener(this, model));
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return data instanceof MyClassVOModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tc_item_class;
    }
}

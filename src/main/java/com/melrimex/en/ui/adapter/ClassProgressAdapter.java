/*
 * Fills a class progress row from a MyClassModel: the class name, a summary of total, attended and
 * absent lessons, and a progress bar of eliminated against total lessons.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.MyClassModel;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;

public class ClassProgressAdapter extends CellItem {

    public ClassProgressAdapter(Activity activity, OnItemClickListener clickListener) {
        super(activity, clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_class;
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return (data instanceof MyClassModel);
    }

    @Override
    public void onBindView(Object data, int position, AdapterItemView holder) {
        MyClassModel m = (MyClassModel) data;
        TextView tv_title = holder.findViewById(R.id.tv_title);
        ProgressBar pg_progress = holder.findViewById(R.id.pg_progress);
        TextView tv_info = holder.findViewById(R.id.tv_info);

        tv_title.setText(m.getClassVO().getClassName());
        // The markup is turned into styled text by ViewUtils.buildSpannable. Attended and absent
        // counts fall back to 0 when getStudentAttendanceCount() is null. getClassVO() and
        // getStudentOriginCourseCount() are dereferenced without a check, so both must be
        // non-null.
        tv_info.setText(ViewUtils.buildSpannable(String.format("共 <font color='#F59900' size='14'>%s</font> 节  已出席 <font color='#F59900' size='14'>%s</font> 节  缺课 <font color='#F59900' size='14'>%s</font> 节 ",
                m.getStudentOriginCourseCount().getTotal(),
                m.getStudentAttendanceCount() == null ? 0 : m.getStudentAttendanceCount().getAttendedCourseLessonNum(),
                m.getStudentAttendanceCount() == null ? 0 : m.getStudentAttendanceCount().getAbsentNum()
                )));
        // The max is set before the progress so the progress is measured against the right total;
        // for example total "20" and eliminated "8" fill the bar to 8/20, which is 40%.
        pg_progress.setMax(CoreUtils.toInt(m.getStudentOriginCourseCount().getTotal()));
        pg_progress.setProgress(CoreUtils.toInt(m.getStudentOriginCourseCount().getEliminated()));
    }
}

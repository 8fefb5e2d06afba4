/*
 * Binds one MyClassModel into a progress row for a current class. The row shows the class name, an
 * HTML-styled line of total, attended and absent lesson counts turned into a Spannable by
 * Kit.parseToSpannable, and a progress bar. The bar's maximum is the course total and its progress
 * is the eliminated count, so it tracks eliminated lessons rather than attended ones.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.MyClassModel;

import org.torbevo.Kit;
import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class MyCurrrentClassTemplate extends AyoItemTemplate {
    public MyCurrrentClassTemplate(Activity activity, OnItemClickCallback onItemClickCallback) {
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
        ProgressBar pg = vh.id(R.id.pg_progress);
        TextView tv_info = vh.id(R.id.tv_info);

        tv_title.setText(model.getClassVO().getClassName());
        // Each count is wrapped in a font tag that sets its colour and size; with no attendance
        // count object, both the attended and absent counts show 0.
        tv_info.setText(Kit.parseToSpannable(String.format("共 <font color='#F59900' size='14'>%s</font> 节  已出席 <font color='#F59900' size='14'>%s</font> 节  缺课 <font color='#F59900' size='14'>%s</font> 节 ",
                model.getStudentOriginCourseCount().getTotal(), model.getStudentAttendanceCount() == null ? 0 : model.getStudentAttendanceCount().getAttendedCourseLessonNum(),
                model.getStudentAttendanceCount() != null ? model.getStudentAttendanceCount().getAbsentNum() : 0)));

        // Both values go through Lang.toInt; for example, a total of 20 with 5 eliminated gives a
        // bar a quarter full.
        pg.setMax(Lang.toInt(model.getStudentOriginCourseCount().getTotal()));
        pg.setProgress(Lang.toInt(model.getStudentOriginCourseCount().getEliminated()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_class;
    }
}

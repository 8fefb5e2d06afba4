/*
 * Binds one LessonModel into a lesson list row. The row shows a zero-padded order number from the
 * position, the lesson content as its title, and the course begin time with date, hour and minute
 * followed by the course's day-of-week text. The status view ends up hidden in every case.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.en.Config;
import com.melrimex.en.R;
import com.melrimex.en.model.LessonModel;

import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class LessonTemplate extends AyoItemTemplate {

    public LessonTemplate(Activity activity, OnItemClickCallback onItemClickCallback) {
        super(activity, onItemClickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof LessonModel;
    }

    @Override
    public void onBindViewHolder(Object itemsEntity, int i, AyoViewHolder vh) {
        LessonModel model = (LessonModel) itemsEntity;
        TextView tv_order = vh.id(R.id.tv_order);
        TextView tv_title = vh.id(R.id.tv_title);
        TextView tv_time = vh.id(R.id.tv_time);
        TextView tv_status = vh.id(R.id.tv_status);

        int num = i+1;
        tv_order.setText((num<10?"0":"") + num + "课次");
        tv_title.setText(model.getContent());
        // Two spaces separate the formatted time from the day-of-week text; the begin time is
        // divided by 1000 before formatting.
        tv_time.setText(Lang.toDate("yyyy年MM月dd日 HH:mm", Lang.toLong(model.getCourse().getBeginTime())/1000) + "  " + model.getCourse().getDayOfWeekStr());

        // Both branches end with the status view gone; only the non-student branch fills its text
        // before hiding it.
        if(Config.STUDENT){
            tv_status.setVisibility(View.GONE);
        } else {
            tv_status.setText(model.getCourse().getIsAttendance());
            tv_status.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lesson;
    }
}

/*
 * Binds an OriginCourseLessonVO2 into the shared lesson row layout. Rows are numbered upward from
 * 01 by position, and each shows the lesson content, its date with weekday, and a review line with
 * the total and exercised question counts.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.OriginCourseLessonVO2;

import org.torbevo.Kit;
import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class Lesson3Template extends AyoItemTemplate {
    public Lesson3Template(Activity activity, OnItemClickCallback callback) {
        super(activity, callback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof OriginCourseLessonVO2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lesson2;
    }

    @Override
    public void onBindViewHolder(Object item, int position, AyoViewHolder holder) {
        final OriginCourseLessonVO2 t = (OriginCourseLessonVO2) item;
        TextView tv_order = holder.id(R.id.tv_order);
        TextView tv_title = holder.id(R.id.tv_title);
        TextView tv_time = holder.id(R.id.tv_time);
        TextView tv_status = holder.id(R.id.tv_status);


        // Position 0 shows "01课次" and position 9 shows "10课次", the first number without padding.
        int sort = position+1;
        tv_order.setText(String.format("%s%d课次", (sort<10 ? "0" : ""), sort));
        tv_title.setText(t.getContent());

        tv_time.setText(Lang.toDate("yyyy-MM-dd", (Lang.toLong(t.getCourse().getBeginTime())/1000L))+"  "+t.getCourse().getDayOfWeekStr());



        // With no questions, or when the course's isAttendance is the string "false", both counts
        // display as 0 instead of the model's values. The status view is made visible in either
        // branch.
        if (t.getQuestionTotalNum()==0 || "false".equals(t.getCourse().getIsAttendance())) {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText(Kit.parseToSpannable(String.format("共<font color='#FACC35' size='13'>%s</font> 道题，已复习 <font color='#FACC35' size='13'>%s</font> 道", 0, 0)));
        } else {
            tv_status.setVisibility(View.VISIBLE);

            tv_status.setText(Kit.parseToSpannable(String.format("共<font color='#FACC35' size='13'>%s</font> 道题，已复习 <font color='#FACC35' size='13'>%s</font> 道", t.getQuestionTotalNum(), t.getQuestionExercisedNum())));
        }

    }
}

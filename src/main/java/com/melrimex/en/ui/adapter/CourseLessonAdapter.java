/*
 * Binds an OriginCourseLessonVO2 into a lesson row: a two-digit ordinal label, the lesson content,
 * the start date with its weekday, and a styled line of total against reviewed question counts.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.OriginCourseLessonVO2;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;

public class CourseLessonAdapter extends CellItem {

    public CourseLessonAdapter(Activity activity, OnItemClickListener clickListener) {
        super(activity, clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lesson2;
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return (data instanceof OriginCourseLessonVO2);
    }

    @Override
    public void onBindView(Object data, int position, AdapterItemView holder) {
        OriginCourseLessonVO2 m = (OriginCourseLessonVO2) data;
        TextView tv_order = holder.findViewById(R.id.tv_order);
        TextView tv_title = holder.findViewById(R.id.tv_title);
        TextView tv_time = holder.findViewById(R.id.tv_time);
        TextView tv_status = holder.findViewById(R.id.tv_status);//复习状态

        int order = position+1;
        // Only orders below 10 get a leading zero: position 0 gives "01课次", position 11 gives
        // "12课次", and position 99 gives "100课次".
        tv_order.setText(String.format("%s%d课次", order <10?"0":"", order));
        tv_title.setText(m.getContent());
        // The begin time is divided by 1000 so that formatDate receives seconds; only the date
        // part is shown.
        long startSeconds = CoreUtils.toLong(m.getCourse().getBeginTime())/1000;
        String startDate = CoreUtils.formatDate("yyyy-MM-dd", startSeconds);
        tv_time.setText(startDate+ "  "+m.getCourse().getDayOfWeekStr());

        {
            // The status view is made visible on every bind, so it shows whatever visibility a
            // reused holder had before.
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText(ViewUtils.buildSpannable(String.format("共<font color='#FACC35' size='13'>%s</font> 道题，已复习 <font color='#FACC35' size='13'>%s</font> 道", m.getQuestionTotalNum(), m.getQuestionExercisedNum())));
        }
    }
}

/*
 * Binds a LessonModel to a lesson row: a two-digit ordinal, the content, and the full start date
 * and time with its weekday. The attendance text is filled only when SoundConfig.studentSide is
 * false. The status view is then hidden on every bind.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.en.model.LessonModel;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;

public class LessonAdapter extends CellItem {

    public LessonAdapter(Activity activity, OnItemClickListener clickListener) {
        super(activity, clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lesson;
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return (data instanceof LessonModel);
    }

    @Override
    public void onBindView(Object data, int position, AdapterItemView holder) {
        LessonModel m = (LessonModel) data;
        TextView tv_order = holder.findViewById(R.id.tv_order);
        TextView tv_title = holder.findViewById(R.id.tv_title);
        TextView tv_time = holder.findViewById(R.id.tv_time);
        TextView tv_status = holder.findViewById(R.id.tv_status);

        int order = position+1;
        // The ordinal is padded to two digits below 10, so position 4 shows "05课次".
        tv_order.setText((order<10?"0":"") + order+"课次");
        tv_title.setText(m.getContent());
        long startSeconds = CoreUtils.toLong(m.getCourse().getBeginTime())/1000;
        // The begin time is divided by 1000 to get seconds and formatted with year, month, day and
        // 24-hour time.
        String startDate = CoreUtils.formatDate("yyyy年MM月dd日 HH:mm", startSeconds);
        tv_time.setText(startDate+ "  "+m.getCourse().getDayOfWeekStr());

        //出勤状态
        if(!SoundConfig.studentSide){
            tv_status.setText(m.getCourse().getIsAttendance());
        }

        // This runs after the branch above whatever its outcome, so tv_status ends hidden on every
        // bind.
        tv_status.setVisibility(View.GONE);

    }
}

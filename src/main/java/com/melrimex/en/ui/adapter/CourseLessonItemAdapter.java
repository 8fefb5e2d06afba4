/*
 * Binds one lesson row. It reads the model's attend status and begin time, then picks a status
 * badge, a schedule line and an optional countdown, and chooses which click listener the row body
 * gets. The begin time is read as epoch milliseconds and divided by 1000 before it goes to
 * formatDate, so formatDate is given seconds. A countdown is scheduled with CountdownRegistry only
 * for a lesson later today whose status is no_class, and LessonCountDownListener receives the
 * remain view tagged with the course code.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.CourseVOModel;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.countdown.CountdownRegistry;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.view.textview.FlexTextView;

public class CourseLessonItemAdapter extends CellItem{

    public CourseLessonItemAdapter(Activity activity, OnItemClickListener clickListener) {
        super(activity, clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lesson1_tc;
    }

    @Override
    public void onBindView(Object item, int position, AdapterItemView holder) {
        CourseVOModel model = (CourseVOModel) item;

        FlexTextView tv_status = (FlexTextView) holder.findView(R.id.tv_status);
        TextView tv_title = (TextView) holder.findView(R.id.tv_title);
        TextView tv_class = (TextView) holder.findView(R.id.tv_class);
        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        TextView tv_remain = (TextView) holder.findView(R.id.tv_remain);

        boolean isToday = CoreUtils.isToday(CoreUtils.toLong(model.getBeginTime()));
        // Both "in_progress" and "in_class" count as a running lesson. Any other status string
        // hides the badge.
        boolean isInClass = "in_progress".equals(model.getAttendClassStatus()) || "in_class".equals(model.getAttendClassStatus());
        boolean noClass = "no_class".equals(model.getAttendClassStatus());
        boolean haveClass = "have_class".equals(model.getAttendClassStatus());
        // remain stays 0 unless the lesson is today and not started. For a begin time already
        // passed the difference is negative, so in both cases the countdown branch below is
        // skipped.
        long remain = 0;
        if(isToday && noClass){
            remain = CoreUtils.toLong(model.getBeginTime()) - System.currentTimeMillis();
        }


        tv_status.setVisibility(View.VISIBLE);
        if(isInClass){
            tv_status.setText("正在上课");
            tv_status.setBgColor(CoreUtils.parseColor("#009FD9"));
        }else if(haveClass){
            tv_status.setText("已上课");
            tv_status.setBgColor(CoreUtils.parseColor("#1FA939"));
        }else if(noClass){
            tv_status.setText("未开课");
            tv_status.setBgColor(CoreUtils.parseColor("#A81BAC"));
        }else{
            tv_status.setText("");
            tv_status.setVisibility(View.GONE);
        }

        // The tag is set on every bind, whether or not a countdown starts, so a reused view always
        // carries the course code of the row it now shows.
        tv_remain.setTag(model.getCourseCode());

        if(remain > 0){
            tv_remain.setText(String.format("距离上课还有%s", AppHelper.formatDuration(remain)));
            // Example: a lesson 30 minutes away gives remain 1,800,000 ms, under 3,600,000, so the
            // text shows. At 90 minutes the text stays hidden, but the countdown below still
            // starts.
            if(remain < 1000 * 60 * 60){
                tv_remain.setVisibility(View.VISIBLE);
            }else{
                tv_remain.setVisibility(View.GONE);
            }
            // Ticks every 1000 ms over the remaining time. Each bind of a qualifying row schedules
            // a new countdown.
            CountdownRegistry.INSTANCE.schedule(getActivity(), remain, 1000, new LessonCountDownListener(this, model, tv_remain)).start();
        }else{
            tv_remain.setVisibility(View.GONE);
        }

        String timeText = "";
        if(isToday){
           timeText = String.format("今日上课 %s", CoreUtils.formatDate("HH:mm", CoreUtils.toLong(model.getBeginTime()) / 1000));
        }else{
            timeText = String.format("上课时间：%s", CoreUtils.formatDate("yyyy.MM.dd HH:mm", CoreUtils.toLong(model.getBeginTime()) / 1000));
        }
        tv_time.setText(timeText);
        // A missing class object leaves only the label with an empty class name.
        tv_class.setText("上课班级：" + (model.getTinyClassVO() == null ? "" : model.getTinyClassVO().getClassName()));
        tv_title.setText(model.getCourseContent());

        // Only today's lessons that are running or already held open the option screen. Every
        // other row gets the empty listener, which still replaces any listener left on a reused
        // view.
        boolean canEnter = isToday && (isInClass || haveClass);

        if(canEnter){
            holder.findView(R.id.body).setOnClickListener(new TcLessonOptionClickListener(this, model));
        }else{
            holder.findView(R.id.body).setOnClickListener(new CourseLessonEmptyClickListener(this));
        }
    }

    @Override
    public boolean isForViewType(Object bean, int position) {
        return bean instanceof CourseVOModel;
    }
}

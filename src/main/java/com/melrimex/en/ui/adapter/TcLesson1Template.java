/*
 * Binds one CourseVOModel as a teacher's lesson row with a coloured status badge, class name,
 * start time, content title and, for today's lessons that have not started, a live countdown. The
 * attend-class status string sets three flags that choose the badge. The begin time decides
 * whether the lesson is today, whether a countdown runs and which time format is used. A
 * TimerManager timer refreshes the remaining-time text every second, and a click on the body opens
 * the lesson options screen only for today's lessons that are in progress or finished.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.CourseVOModel;
import com.melrimex.en.ui.coursetc.TcLessonOptionActivity;
import com.melrimex.en.utils.AppUtils;
import com.melrimex.en.utils.TimerManager;
import com.app.core.UICallback;

import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.timer.TimerCallback;
import org.torbevo.view.textview.FlexTextView;

public class TcLesson1Template extends AyoItemTemplate {

    public TcLesson1Template(Activity activity, OnItemClickCallback callback) {
        super(activity, callback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof CourseVOModel;
    }

    @Override
    public void onBindViewHolder(Object item, int position, AyoViewHolder holder) {
        final CourseVOModel model = (CourseVOModel) item;
        FlexTextView status = holder.id(R.id.tv_status);
        TextView number = holder.id(R.id.tv_title);
        TextView tvClass = holder.id(R.id.tv_class);
        TextView tvTime = holder.id(R.id.tv_time);
        final TextView tvRemain = holder.id(R.id.tv_remain);

        boolean isThisDay = Lang.isToday2(Lang.toLong(model.getBeginTime()));
        // "in_progress" and "in_class" both count as started, "no_class" is not started and
        // "have_class" is finished. Any other value leaves all three flags false, and the badge is
        // then hidden.
        boolean isStarted = "in_progress".equals(model.getAttendClassStatus()) || "in_class".equals(model.getAttendClassStatus());
        boolean isNotStarted = "no_class".equals(model.getAttendClassStatus());
        boolean isFinished = "have_class".equals(model.getAttendClassStatus());
        // diff is positive only for a lesson that is today, has not started and still has its
        // begin time ahead; otherwise it is 0 or negative and the countdown is hidden. Example: a
        // begin time 90 minutes from now gives diff = 5,400,000 ms.
        long diff = (isThisDay && isNotStarted) ? Lang.toLong(model.getBeginTime()) - System.currentTimeMillis() : 0;

        status.setVisibility(View.VISIBLE);
        if (isStarted) {
            status.setText("正在上课");
            status.setBgColor(Lang.rcolor("#009FD9"));
        } else if (isFinished) {
            status.setText("已上课");
            status.setBgColor(Lang.rcolor("#1FA939"));
        } else if (isNotStarted) {
            status.setText("未开课");
            status.setBgColor(Lang.rcolor("#A81BAC"));
        } else {
            status.setText("");
            status.setVisibility(View.GONE);
        }

        // The course code is stored as the tag so that a timer started for an earlier binding of
        // this recycled view can tell when the view now shows another course, and then skip it.
        tvRemain.setTag(model.getCourseCode());
        if (diff > 0) {
            tvRemain.setText(String.format("距离上课还有%s", AppUtils.formatRemainTime(diff)));
            // In the 90-minute example, 5,400,000 is at least 3,600,000, so the text is set but
            // hidden. The timer keeps ticking and makes it visible once less than an hour remains.
            if (diff >= 60 * 60 * 1000) {//距离上课时间大于1小时,则不显示
                tvRemain.setVisibility(View.GONE);
            } else {
                tvRemain.setVisibility(View.VISIBLE);
            }
            // Every bind with a positive diff starts a new timer that counts down from diff at a
            // 1000 ms interval.
            TimerManager.INSTANCE.newTimer(getActivity(), diff, 1000, new TimerCallback() {
                @Override
                public void onCountdown(long l) {
                    // Stops the update when the row has been rebound to a different course.
                    if (!model.getCourseCode().equals(tvRemain.getTag())) {
                        return;
                    }
                    tvRemain.setText(String.format("距离上课还有%s", AppUtils.formatRemainTime(l)));
                    if (l >= 60 * 60 * 1000) {
                        tvRemain.setVisibility(View.GONE);
                    } else {
                        tvRemain.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFinish() {
                    if (!model.getCourseCode().equals(tvRemain.getTag())) {
                        return;
                    }
                    tvRemain.setVisibility(View.GONE);
                }
            }).start();
        } else {
            tvRemain.setVisibility(View.GONE);
        }

        if (isThisDay) {
            // Today's lessons show only the hour and minute, while other days show the full date
            // and time. Both divide the begin time by 1000 first.
            tvTime.setText(String.format("今日上课 %s", Lang.toDate("HH:mm", Lang.toLong(model.getBeginTime()) / 1000)));
        } else {
            tvTime.setText(String.format("上课时间：%s", Lang.toDate("yyyy.MM.dd HH:mm", Lang.toLong(model.getBeginTime()) / 1000)));
        }

        // getTinyClassVO() is dereferenced here, so each model needs a class object.
        tvClass.setText("上课班级：" + model.getTinyClassVO().getClassName());
        number.setText(model.getCourseContent());
        if (isThisDay && (isStarted || isFinished)) {
            holder.id(R.id.body).setOnClickListener(new UICallback() {
                @Override
                public void onClick(View v) {
                    TcLesson1Template.this.getActivity().startActivity(TcLessonOptionActivity.getStartIntent(TcLesson1Template.this.getActivity(), model));
                }
            });
        } else {
            // The empty listener replaces any earlier one, because the recycled body view may
            // still hold the clickable listener from a previous row.
            holder.id(R.id.body).setOnClickListener(new UICallback() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lesson1_tc;
    }
}

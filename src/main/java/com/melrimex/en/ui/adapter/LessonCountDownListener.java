/*
 * Countdown callback for one lesson row that writes the time left into a TextView, shown only in
 * the last hour. Each callback first checks that the view's tag still equals this lesson's course
 * code, so a view retagged for another lesson is left alone.
 */
package com.melrimex.en.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.CourseVOModel;
import com.melrimex.en.ui.event.AccountLevelChangeEvent;

import org.torbevo.countdown.CountDownListener;
import org.greenrobot.eventbus.EventBus;

class LessonCountDownListener implements CountDownListener {
    final CourseLessonItemAdapter adapter;
    final CourseVOModel model;
    final TextView textView;

    LessonCountDownListener(CourseLessonItemAdapter adapter, CourseVOModel model, TextView textView) {
        this.adapter = adapter;
        this.model = model;
        this.textView = textView;
    }

    @Override
    public void onTick(long leftTime) {
        if (!model.getCourseCode().equals(textView.getTag())) {
            return;
        }
        textView.setText(String.format("距离上课还有%s", AppHelper.formatDuration(leftTime)));
        //距离上课不足1小时才显示倒计时
        if (leftTime >= 3600000L) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        // The event is posted before the tag check, so it goes out on every finish even when the
        // view now belongs to another lesson.
        EventBus.getDefault().post(new AccountLevelChangeEvent());
        if (!model.getCourseCode().equals(textView.getTag())) {
            return;
        }
        textView.setVisibility(View.GONE);
    }
}

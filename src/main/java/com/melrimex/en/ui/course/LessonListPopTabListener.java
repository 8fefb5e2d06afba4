/*
 * Tab click handler that keeps the ViewPager and the activity's lesson list in step, using the tab
 * index as the index into both.
 */
package com.melrimex.en.ui.course;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melrimex.en.model.CourseModel;

import org.torbevo.view.indicator.OnItemClickListener;

import java.util.List;

class LessonListPopTabListener implements OnItemClickListener {
    final LessonListPopActivity activity;
    final ViewPager pager;
    final List list;

    LessonListPopTabListener(LessonListPopActivity activity, ViewPager pager, List list) {
        this.activity = activity;
        this.pager = pager;
        this.list = list;
    }

    @Override
    public void onItemClick(int pos, View view) {
        pager.setCurrentItem(pos);
        // list must hold CourseModel items in tab order; a pos at or past list.size() throws
        // before the wrapper is updated.
        activity.recyclerViewWrapper.setData(((CourseModel) list.get(pos)).getOriginCourseLessonVOList());
    }
}

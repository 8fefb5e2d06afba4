/*
 * Routes a tap on a lesson row to the next screen, according to the destination type given at
 * construction. The attendance type expects LessonModel3 rows and opens attendance lookup. Every
 * other type casts to LessonModel2 and opens the class performance, homework assignment or
 * homework check screen, reading the class number and name from the hosting activity's intent. Two
 * branches stop with a toast instead of navigating.
 */
package com.melrimex.en.ui.coursetc;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.LessonModel2;
import com.melrimex.en.model.LessonModel3;
import com.melrimex.en.ui.perform.StudentSelectListForClassPerformActivity;
import com.melrimex.en.ui.student.StudentPagerForHomeworkCheckActivity;
import com.melrimex.en.ui.student.StudentSelectListActivity;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.OnItemClickListener;

class LessonItemClickListener implements OnItemClickListener {
    final String type;
    final TcLessonSelectActivity activity;

    LessonItemClickListener(TcLessonSelectActivity activity, String toWhere) {
        this.activity = activity;
        type = toWhere;
    }

    @Override
    public void onItemClick(ViewGroup parent, View clickedView, int position, Object model) {
        Intent intent = null;
        // Rows must be LessonModel3 here and LessonModel2 in the other branch, matching the row
        // class that loadData requested for the same type.
        if("考勤".equals(type)){
            LessonModel3 item = (LessonModel3) model;
            intent = TcAttendLookupActivity.getStartIntent(activity.getActivity(), item.getCourseExtInfo().getClassNo(),
                    CoreUtils.getStringExtra(activity.getIntent(), "className"),
                    item.getStudentOriginCourseCount().getOriginCourseLessonCode(), item.getCourseExtInfo().getCourseCode());
        }else{
            LessonModel2 model2 = (LessonModel2) model;
            if("课堂表现".equals(type)){
                intent = StudentSelectListForClassPerformActivity.getStartIntent(activity.getActivity(),
                        CoreUtils.getStringExtra(activity.getIntent(), "classNo"),
                        CoreUtils.getStringExtra(activity.getIntent(), "className"),
                        model2.getCourseCode()
                );
            }else if("布置作业".equals(type)){
                // With no homework number there is nothing to pass on, so a toast is shown and the
                // method returns without navigating.
                if(CoreUtils.isBlank(model2.getHomeworkNo())){
                    ToastUtils.showAppToast("暂无作业~");
                    return;
                }else{
                    intent = StudentSelectListActivity.getStartIntent(activity.getActivity(),
                            CoreUtils.getStringExtra(activity.getIntent(), "classNo"),
                            model2.getCourseCode(),
                            model2.getHomeworkNo(),
                            "布置作业"
                    );
                }
            }else if("作业检查".equals(type)){
                // Only a status of exactly published proceeds; any other status, including null,
                // shows a toast and returns.
                if(!"published".equals(model2.getStatus())){
                    ToastUtils.showAppToast("暂未发布作业~");
                    return;
                }
                intent = StudentPagerForHomeworkCheckActivity.getStartIntent(activity.getActivity(),
                    CoreUtils.getStringExtra(activity.getIntent(), "classNo"),
                        model2.getCourseCode(),
                        model2.getHomeworkNo(),
                        "作业检查"
                );
            }
        }
        // An unmatched type leaves intent null, so nothing starts.
        if(intent != null){
            activity.startActivity(intent);
        }
    }
}

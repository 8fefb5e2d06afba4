/*
 * Opens the answer pages for a tapped lesson in LessonListFrag. If the lesson has no questions, or
 * its attendance flag is the string false, it shows a toast instead. The class number comes from
 * the fragment's classNo argument and the course code from the tapped item.
 */
package com.melrimex.en.ui.course;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.OriginCourseLessonVO2;
import com.melrimex.en.ui.exam.SubjectPagerActivity;
import com.app.core.prompt.ToastUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.OnItemClickListener;

class LessonListItemClickListener implements OnItemClickListener {
    final LessonListFrag frag;

    LessonListItemClickListener(LessonListFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Object data) {
        OriginCourseLessonVO2 v = (OriginCourseLessonVO2) data;
        if (v.getQuestionTotalNum() == 0 || "false".equals(v.getCourse().getIsAttendance())) {//没有题目或未出勤时不进入答题页
            ToastUtils.showAppToast("没有考勤信息");
            return;
        }
        String classNo = CoreUtils.getBundleString(frag.getArguments(), "classNo");
        frag.getActivity().startActivity(SubjectPagerActivity.getStartIntent2(frag.getActivity(), classNo, v.getCourse().getCourseCode()));
    }
}

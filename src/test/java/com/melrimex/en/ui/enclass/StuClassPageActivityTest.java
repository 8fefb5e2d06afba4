/*
 * First signs in as a teacher and marks student S001 absent from lesson K002 of class CL03 through
 * TeacherApi, then signs in as a parent and walks the class pages. That absence is what lets the
 * class detail's lesson dialog offer a makeup request later. From the class list, the test opens a
 * class's lessons through the review control on its row. It then goes to the class detail, the
 * timetable and the second lesson's dialog, taps the request, and waits until the dialog shows the
 * pending state.
 */
package com.melrimex.en.ui.enclass;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.app.core.model.StudentModel;
import com.melrimex.en.model.StudentInAttendModel;
import com.melrimex.en.ui.JobTestSupport;
import com.melrimex.en.ui.account.AccountTestSupport;
import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * The parent's classes (我的班级): the list, a class's lessons, and the class detail, where a lesson the child missed
 * gets a makeup request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StuClassPageActivityTest {

    private final JobTestSupport screens = new JobTestSupport();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    @Test
    public void classesLessonsAndClassDetailWithAMakeupRequest() throws Exception {
        // the teacher marks the child absent from the second lesson of the ended class
        JobTestSupport.signIn(false);
        // The attendance entry carries only the student number and the status.
        StudentInAttendModel absent = new StudentInAttendModel();
        absent.setStudentVO(new StudentModel());
        absent.getStudentVO().setStudentNo("S001");
        absent.setStudentAttendanceStatus("no_attend");
        AccountTestSupport.Result<String> marked = new AccountTestSupport.Result<>();
        TeacherApi.submitAttendance("CL03", "K002", Collections.singletonList(absent), marked);
        // The test waits for the reply before signing in as the parent, so the absence is
        // submitted before the parent's screens are opened.
        JobTestSupport.waitFor(() -> marked.done);

        JobTestSupport.signIn(true);
        Activity page = screens.open(StuClassPageActivity.class, StuClassPageActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        JobTestSupport.waitForText(page, "Starter 暑期班");
        assertTrue(JobTestSupport.shows(page, "Level 1 周六班"));

        // 回顾: the class's lessons
        View row = JobTestSupport.find(page.getWindow().getDecorView(), "Starter 暑期班");
        while (row.findViewById(R.id.tv_review) == null) row = (View) row.getParent();
        // The loop above climbs from the class title's view to the first ancestor that holds a
        // tv_review, which is that class's row, so the tap opens this class's lessons.
        row.findViewById(R.id.tv_review).performClick();
        JobTestSupport.waitForText(screens.follow(page), "Letters N-Z");

        JobTestSupport.clickText(page, "Starter 暑期班");
        Activity detail = screens.follow(page);
        JobTestSupport.waitForText(detail, "班级名称：Starter 暑期班");
        assertTrue(JobTestSupport.shows(detail, "刘洋"));
        assertTrue(JobTestSupport.shows(detail, "英语主讲老师"));

        // 课程表 → the missed lesson → 申请补课
        JobTestSupport.clickText(detail, "课程表");
        JobTestSupport.clickText(detail, "02课次");
        // The lesson opens in a dialog, so all further lookups search the dialog's window, not the
        // activity.
        View lesson = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The request button appears only after the dialog has filled in, so the test waits for it
        // before tapping.
        JobTestSupport.waitFor(() -> JobTestSupport.find(lesson, "申请补课") != null);
        JobTestSupport.find(lesson, "申请补课").performClick();
        AccountTestSupport.waitForToast("申请成功");
        // After the request the dialog shows 申请中 and also 完成.
        JobTestSupport.waitFor(() -> JobTestSupport.find(lesson, "申请中") != null);
        assertTrue(JobTestSupport.find(lesson, "完成") != null);
    }
}

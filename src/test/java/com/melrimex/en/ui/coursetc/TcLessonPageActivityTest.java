/*
 * Signs in as a teacher and checks the lesson pages against the lessons seeded in the Backend. The
 * first test reads the status of today's Colours lesson and branches on the wall clock, because
 * that lesson is seeded at 23:00. Before that hour it advances the main looper in ten-minute steps
 * until the countdown appears. After it, it expects a running or finished lesson that opens its
 * options. The second test compares a homework lesson's count line with the submitted and missing
 * lists fetched through TeacherApi. It then opens the options of today's first lesson and checks
 * that its two buttons start attendance and class performance with that lesson's code.
 */
package com.melrimex.en.ui.coursetc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.core.model.StudentModel;
import com.melrimex.en.model.CourseVOListModel;
import com.melrimex.en.ui.JobTestSupport;
import com.melrimex.en.ui.perform.StudentSelectListForClassPerformActivity;
import com.melrimex.en.ui.student.StudentPagerForHomeworkCheckActivity;
import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.List;

/**
 * The teacher's lesson pages against the backend stand-in: today's lesson counts down in its last hour, a lesson
 * is entered once it runs, the homework-check lesson list counts the students, the lesson options open attendance
 * and class performance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TcLessonPageActivityTest {

    private final JobTestSupport screens = new JobTestSupport();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    @Test
    public void todaysLessonCountsDownUntilItBegins() throws Exception {
        JobTestSupport.signIn(false);
        Activity page = screens.open(TcLessonPageActivity.class, TcLessonPageActivity.getStartIntent(app, 0));
        JobTestSupport.waitForText(page, "Colours");
        View root = page.getWindow().getDecorView();
        // near finds the view with the given id close to the Colours title, so both the countdown
        // and the status come from that lesson's row.
        TextView remain = (TextView) JobTestSupport.near(root, "Colours", R.id.tv_remain);
        String state = ((TextView) JobTestSupport.near(root, "Colours", R.id.tv_status)).getText().toString();
        // The branch follows the real clock, not the looper's clock, so which half runs depends on
        // when the test is run.
        if (LocalTime.now().isBefore(LocalTime.of(23, 0))) {
            // the lesson at 23:00 is later today: the countdown shows in its last hour and the lesson can't be entered yet
            assertEquals("未开课", state);
            // At most 24 × 6 = 144 steps of ten minutes, a full day of looper time, is enough for
            // any start before 23:00 to reach the lesson's last hour. The loop stops as soon as
            // the countdown is visible.
            for (int i = 0; i < 24 * 6 && remain.getVisibility() != View.VISIBLE; i++)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
            assertTrue(remain.getText().toString().startsWith("距离上课还有"));
            // The countdown text must also be found among the shown views, not merely set on a
            // view.
            assertTrue(JobTestSupport.shows(page, remain.getText().toString()));
            JobTestSupport.clickText(page, "Colours");
            // No started activity means a lesson that has not begun cannot be entered.
            assertNull(shadowOf(page).getNextStartedActivity());
        } else {
            // after 23:00 the lesson runs (or is over) and opens its options
            assertTrue(state, Arrays.asList("正在上课", "已上课").contains(state));
            assertEquals(View.GONE, remain.getVisibility());
            JobTestSupport.clickText(page, "Colours");
            assertEquals(TcLessonOptionActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void homeworkCheckLessonsCountTheStudentsAndLessonOptionsOpenTheirScreens() throws Exception {
        JobTestSupport.signIn(false);
        Activity select = screens.open(TcLessonSelectActivity.class, TcLessonSelectActivity.getStartIntent(app, "CL01", "Level 1 周六班", "作业检查"));
        JobTestSupport.waitForText(select, "Greetings");
        // H101's students as the stand-in holds them (commented ones count as submitted, rejected ones as not)
        List<StudentModel> submitted = JobTestSupport.fetch(r -> TeacherApi.listSubmittedStudents("CL01", "H101", r));
        // The counts come from the API instead of being fixed, so the check holds however other
        // tests changed H101's submissions. Only the total of 3 is fixed.
        List<StudentModel> missing = JobTestSupport.fetch(r -> TeacherApi.listNotSubmittedStudents("CL01", "H101", r));
        TextView counts = (TextView) JobTestSupport.near(select.getWindow().getDecorView(), "Greetings", R.id.tv_status);
        // For example, with 2 submitted and 1 missing the expected line reads 应提交 3 人，已提交 2 人，未提交
        // 1 人.
        assertEquals(String.format("应提交 3 人，已提交 %d 人，未提交 %d 人", submitted.size(), missing.size()), counts.getText().toString());
        JobTestSupport.clickText(select, "Greetings");
        Intent check = shadowOf(select).getNextStartedActivity();
        assertEquals(StudentPagerForHomeworkCheckActivity.class.getName(), check.getComponent().getClassName());
        // The check screen receives the lesson's homework number in the homeworkNo extra.
        assertEquals("H101", check.getStringExtra("homeworkNo"));

        // The options screen gets the first course of page 1 of today's list; the K103 expected
        // below relies on that course being first.
        CourseVOListModel today = JobTestSupport.fetch(r -> TeacherApi.listTodayCourses(1, r));
        Activity options = screens.open(TcLessonOptionActivity.class, TcLessonOptionActivity.getStartIntent(app, today.getResult().get(0)));
        options.findViewById(R.id.btn_kaoqin).performClick();
        Intent attend = shadowOf(options).getNextStartedActivity();
        assertEquals(TcAttendLookupActivity.class.getName(), attend.getComponent().getClassName());
        // Both buttons hand the same lesson's courseCode, K103, to the screen they start.
        assertEquals("K103", attend.getStringExtra("courseCode"));
        options.findViewById(R.id.btn_dianping).performClick();
        Intent perform = shadowOf(options).getNextStartedActivity();
        assertEquals(StudentSelectListForClassPerformActivity.class.getName(), perform.getComponent().getClassName());
        assertEquals("K103", perform.getStringExtra("courseCode"));
    }
}

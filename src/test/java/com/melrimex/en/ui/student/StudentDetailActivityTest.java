package com.melrimex.en.ui.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.en.ui.JobTestSupport;
import com.melrimex.teacher.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A class's students against the backend stand-in: a row opens the student's detail, whose lesson table shows a
 * lesson's attendance record, and an eliminated lesson its elimination.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudentDetailActivityTest {

    private final JobTestSupport screens = new JobTestSupport();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    @Test
    public void classStudentOpensItsDetailAndLessonTable() throws Exception {
        JobTestSupport.signIn(false);
        Activity list = screens.open(StudentListActivity.class, StudentListActivity.getStartIntent(RuntimeEnvironment.getApplication(), "CL01"));
        JobTestSupport.clickText(list, "李小明  Tom");
        Activity detail = screens.follow(list);
        JobTestSupport.waitForText(detail, "查看全部(4)");
        assertTrue(JobTestSupport.shows(detail, "Tom"));

        JobTestSupport.clickText(detail, "查看全部(4)");
        View table = JobTestSupport.dialog();
        JobTestSupport.waitFor(() -> JobTestSupport.find(table, "04课次") != null);
        JobTestSupport.clickText(table, "04课次");
        JobTestSupport.waitFor(() -> JobTestSupport.find(table, "Numbers") != null);
        // a lesson next week that the student's contract covers: not begun, not "未购买"
        assertTrue(JobTestSupport.find(table, "未开课") != null);
    }

    @Test
    public void eliminatedLessonShowsItsElimination() throws Exception {
        JobTestSupport.signIn(false, "13900000002", "teacher-pass-2");
        Activity list = screens.open(StudentListActivity.class, StudentListActivity.getStartIntent(RuntimeEnvironment.getApplication(), "CL03"));
        JobTestSupport.clickText(list, "李小明  Tom");
        Activity detail = screens.follow(list);
        JobTestSupport.clickText(detail, "查看全部(2)");
        View table = JobTestSupport.dialog();
        JobTestSupport.waitFor(() -> JobTestSupport.find(table, "01课次") != null);
        JobTestSupport.clickText(table, "01课次");
        // the seeded elimination of the first lesson, read from the teacher route's CommonResponse
        JobTestSupport.waitFor(() -> JobTestSupport.find(table, "消课状态：") != null);
        assertEquals("已消课", ((TextView) JobTestSupport.near(table, "消课状态：", R.id.tv_subtitle)).getText().toString());
    }
}

package com.melrimex.en.ui.student;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.melrimex.en.ui.JobTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A class's students against the backend stand-in: a row opens the student's detail, whose lesson table shows a
 * lesson's attendance record.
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
}

package com.melrimex.en.ui.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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

/**
 * Homework assigned to two students: chosen, the questions shown, published, the success screen, and the
 * students then marked 已发布; with nobody chosen, or a student who has it already, nothing moves on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudentSelectListActivityTest {

    private final JobTestSupport screens = new JobTestSupport();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    @Test
    public void homeworkAssignedToTwoStudents() throws Exception {
        JobTestSupport.signIn(false);
        // as the lesson select screen opens it for 布置作业: today's lesson, its homework given to 李小明 only
        Intent intent = StudentSelectListActivity.getStartIntent(RuntimeEnvironment.getApplication(), "CL01", "K103", "H103", "布置作业");
        Activity select = screens.open(StudentSelectListActivity.class, intent);
        assertTrue(JobTestSupport.textBeside(select, "王乐", R.id.tv_status).endsWith("未发布"));
        JobTestSupport.clickText(select, "下一步");
        assertEquals("请选择学生", AccountTestSupport.latestToast());
        JobTestSupport.clickText(select, "李小明");
        assertEquals("已对该学生发布作业~", AccountTestSupport.latestToast());

        JobTestSupport.clickText(select, "李小红");
        JobTestSupport.clickText(select, "王乐");
        JobTestSupport.clickText(select, "下一步");
        Activity subjects = screens.follow(select);
        JobTestSupport.waitForText(subjects, "红色 is ...");
        JobTestSupport.clickText(subjects, "发布作业");
        AccountTestSupport.waitForToast("发布成功");
        Activity done = screens.follow(subjects);
        assertTrue(((TextView) done.findViewById(R.id.tv)).getText().toString().startsWith("试题数量：1\n"));
        JobTestSupport.clickText(done, "完成");
        assertTrue(select.isFinishing());

        Activity again = screens.open(StudentSelectListActivity.class, intent);
        assertTrue(JobTestSupport.textBeside(again, "李小红", R.id.tv_status).endsWith("已发布"));
        assertTrue(JobTestSupport.textBeside(again, "王乐", R.id.tv_status).endsWith("已发布"));

        // back as seeded, for the other tests
        AccountTestSupport.Result<String> recalled = new AccountTestSupport.Result<>();
        TeacherApi.recallHomework("K103", "S002,S003", recalled);
        JobTestSupport.waitFor(() -> recalled.done);
    }
}

/*
 * Signs in as the parent and opens the homework list with 0 as its second start argument. It waits
 * for one homework's title and reads that row's status line. It then taps the row's comment
 * section and its info entry, following each screen opened to check the teacher's comment and the
 * homework details. JobTestSupport.near finds a view by id close to the title text, so every
 * lookup stays on that one homework's row.
 */
package com.melrimex.en.ui.homework;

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
 * The parent's homework list against the backend stand-in: a commented homework among the done ones shows its
 * state, opens the teacher's comment and its details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StuHomeworkPagerActivityTest {

    private final JobTestSupport screens = new JobTestSupport();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    @Test
    public void parentReachesTheTeachersCommentAndTheHomeworkDetails() throws Exception {
        JobTestSupport.signIn(true);
        Activity list = screens.open(StuHomeworkPagerActivity.class, StuHomeworkPagerActivity.getStartIntent(RuntimeEnvironment.getApplication(), 0));
        String homework = "复习问候语，完成选择题和跟读";
        JobTestSupport.waitForText(list, homework);
        // The list's decor view stays the search root for the later taps, because the list
        // activity is still there under each followed screen.
        View root = list.getWindow().getDecorView();
        assertEquals("作业状态：已点评", ((TextView) JobTestSupport.near(root, homework, R.id.tv_status)).getText().toString());

        // The comment section opens the teacher's comment screen, which must show the seeded
        // comment text.
        JobTestSupport.near(root, homework, R.id.section_comment).performClick();
        Activity comments = screens.follow(list);
        assertTrue(JobTestSupport.shows(comments, "选择题全对，跟读再大声一点。"));

        JobTestSupport.near(root, homework, R.id.tv_info).performClick();
        Activity info = screens.follow(list);
        // Details load after the screen opens, so this waits for the level text before the state
        // and unit are checked.
        JobTestSupport.waitForText(info, "Level 1");
        assertTrue(JobTestSupport.shows(info, "已点评"));
        assertTrue(JobTestSupport.shows(info, "Greetings"));
    }
}

/*
 * As a teacher, the test pushes two notices with unique titles to S001 and waits for each push to
 * finish. It then signs in as the parent, opens the third footer tab of the main screen and
 * expects the badge to read 2. Opening one notice marks it read and lowers the badge to 1.
 * Deleting that notice from its detail finishes the detail and drops it from the list, with the
 * count unchanged. Tapping 全部已读 hides the badge while the other notice stays listed.
 */
package com.melrimex.en.ui.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrimex.en.ui.JobTestSupport;
import com.melrimex.en.ui.StuMainActivity;
import com.melrimex.en.ui.account.AccountTestSupport;
import com.melrimex.teacher.R;
import com.melrimex.teacher.TeacherApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The parent's 消息通知 (我的 → 消息通知) with two teacher notices that arrived: the unread count on 我的, a detail
 * that marks its notice read, a delete from the detail, and 全部已读.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StuNotifyListActivityTest {

    private final JobTestSupport screens = new JobTestSupport();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    /**
     * Returns "" when the badge is hidden, so "no unread" is checked regardless of any text left
     * in the view.
     */
    private static String badge(Activity main) {
        TextView badge = main.findViewById(R.id.tv_badge);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void listDetailDeleteAndAllReadKeepTheUnreadCount() throws Exception {
        JobTestSupport.signIn(false);
        // The nanoTime suffixes make the titles unique, so the list checks match only this run's
        // notices.
        String first = "家长会 " + System.nanoTime(), second = "春游 " + System.nanoTime();
        for (String title : new String[]{first, second}) {
            AccountTestSupport.Result<String> sent = new AccountTestSupport.Result<>();
            TeacherApi.pushMessage(title, title + "的安排", "S001", sent);
            // Each push is awaited before the next one and before the parent signs in, so both
            // notices exist when the badge is read.
            JobTestSupport.waitFor(() -> sent.done);
        }

        JobTestSupport.signIn(true);
        Activity main = screens.open(StuMainActivity.class);
        ((ViewGroup) main.findViewById(R.id.main_footer)).getChildAt(2).performClick();
        // The badge must count exactly the two notices just pushed.
        JobTestSupport.waitFor(() -> "2".equals(badge(main)));
        main.findViewById(R.id.enter_notify).performClick();
        Activity list = screens.follow(main);
        JobTestSupport.waitForText(list, second);

        JobTestSupport.clickText(list, first);
        Activity detail = screens.follow(list);
        assertTrue(JobTestSupport.shows(detail, "教师通知"));
        assertTrue(JobTestSupport.shows(detail, first + "的安排"));
        // Opening the detail marks only this notice read, so the count falls from 2 to 1.
        assertEquals("1", badge(main));

        JobTestSupport.clickText(detail, "删除");
        assertTrue(detail.isFinishing());
        assertFalse(JobTestSupport.shows(list, first));
        // The deleted notice was already read, so removing it leaves the count at 1.
        assertEquals("1", badge(main));

        JobTestSupport.clickText(list, "全部已读");
        // Marking all read clears the count and hides the badge, yet the remaining notice is still
        // listed.
        assertEquals("", badge(main));
        assertTrue(JobTestSupport.shows(list, second));
    }
}

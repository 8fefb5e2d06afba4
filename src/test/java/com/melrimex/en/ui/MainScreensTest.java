package com.melrimex.en.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.R;
import com.app.core.UserSession;
import com.app.core.view.CustomRadioGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The student and teacher main screens against the backend stand-in: the home tab shows the user's classes /
 * lessons with the homework / lesson pager, three tabs, a tap switches the page, two back presses leave, a
 * logout closes them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreensTest {

    private final JobTestSupport screens = new JobTestSupport();

    /** Finished screens are destroyed as the system would, so they leave the EventBus. */
    @After
    public void tearDown() {
        screens.closeAll();
    }

    private static void tabsSwitchAndBackTwiceLeaves(Activity activity, String onHome) throws Exception {
        JobTestSupport.waitForText(activity, onHome);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        CustomRadioGroup footer = activity.findViewById(R.id.main_footer);
        assertEquals(3, footer.getChildCount());
        assertEquals(0, footer.getCheckedIndex());

        footer.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, footer.getCheckedIndex());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void studentMainScreenOpensWithItsTabs() throws Exception {
        JobTestSupport.signIn(true);
        // the current child's class and, in the homework pager, its homework in progress
        Activity main = screens.open(StuMainActivity.class);
        JobTestSupport.waitForText(main, "Level 1 周六班");
        tabsSwitchAndBackTwiceLeaves(main, "颜色单词");
    }

    @Test
    public void teacherMainScreenOpensWithItsTabsAndALogoutClosesIt() throws Exception {
        JobTestSupport.signIn(false);
        // today's lesson and, in the lesson pager, the next one
        tabsSwitchAndBackTwiceLeaves(screens.open(TcMainActivity.class), "Numbers");

        TcMainActivity other = screens.open(TcMainActivity.class);
        UserSession.getInstance().logout();
        assertTrue(other.isFinishing());
    }
}

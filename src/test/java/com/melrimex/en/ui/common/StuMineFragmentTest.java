/*
 * Signs in as a parent, opens the mine tab of StuMainActivity, and waits for the parent's and
 * children's data from Backend. It then switches the current child through the confirmation
 * dialog. Cancelling leaves the current child unchanged, while confirming updates both the label
 * and the current student held by SessionHelper.
 */
package com.melrimex.en.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.melrimex.en.ui.JobTestSupport;
import com.melrimex.en.ui.StuMainActivity;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SessionHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The parent's mine tab: the parent and both children from the stand-in, a child switch kept in the session. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StuMineFragmentTest {

    private final JobTestSupport screens = new JobTestSupport();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    /**
     * The confirmation dialog is read as the latest dialog right after the click, with no waiting,
     * so it has to open as a direct result of the tap.
     */
    private static Dialog switchTo(Activity main, String child) throws Exception {
        JobTestSupport.clickText(main, child);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(JobTestSupport.find(confirm.getWindow().getDecorView(), "确定要切换学生？") != null);
        return confirm;
    }

    @Test
    public void mineTabShowsTheChildrenAndATapSwitchesTheChild() throws Exception {
        JobTestSupport.signIn(true);
        Activity main = screens.open(StuMainActivity.class);
        JobTestSupport.clickText(main, "我的");
        JobTestSupport.waitForText(main, "李芳");
        JobTestSupport.waitForText(main, "当前孩子：李小明");
        JobTestSupport.waitForText(main, "S002");

        // cancelling keeps the child
        switchTo(main, "李小红").findViewById(R.id.btn_cancel).performClick();
        // Running pending looper work first means a switch that was wrongly applied would already
        // show before the label is checked.
        JobTestSupport.idle();
        assertTrue(JobTestSupport.shows(main, "当前孩子：李小明"));

        switchTo(main, "李小红").findViewById(R.id.btn_ok).performClick();
        JobTestSupport.waitForText(main, "当前孩子：李小红");
        // The student number must change along with the label, because the switch is kept in the
        // session and not only on screen.
        assertEquals("S002", SessionHelper.getCurrentStudent().getStudentNo());
    }
}

/*
 * Covers the teacher's notice form from refusal to delivery. A submit with nothing typed raises no
 * dialog. A submit with a title and content but no picked student leaves the form open. The test
 * then picks one child in the dialog opened from enter_video, confirms, submits, and waits for the
 * success toast and the form finishing. Finally it signs in as the parent and checks that the
 * badge on the third footer tab reads 1 and that the title appears in the notice list.
 */
package com.melrimex.en.ui.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melrimex.en.ui.JobTestSupport;
import com.melrimex.en.ui.StuMainActivity;
import com.melrimex.en.ui.account.AccountTestSupport;
import com.melrimex.teacher.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The teacher's notice (我的 → 通知中心): not sent without a picked student, sent to one child, and then arriving in
 * that child's parent's 消息通知 list, with the badge, once the parent's main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TcNotifySenderActivityTest {

    private final JobTestSupport screens = new JobTestSupport();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    @Test
    public void aNoticeSentToAChildArrivesInTheParentsListWithTheBadge() throws Exception {
        JobTestSupport.signIn(false);
        TcNotifySenderActivity sender = screens.open(TcNotifySenderActivity.class,
                TcNotifySenderActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        // nothing typed or picked yet: the button sends nothing (no progress dialog comes up)
        sender.findViewById(R.id.btn_submit).performClick();
        // A refused send shows no progress dialog, so the newest dialog is still null.
        assertNull(ShadowDialog.getLatestDialog());
        // The nanoTime suffix keeps the title unique, so the parent's list check can match only
        // this notice.
        String title = "停课通知 " + System.nanoTime();
        ((EditText) sender.findViewById(R.id.et_title)).setText(title);
        ((EditText) sender.findViewById(R.id.et_content)).setText("本周六停课一次");
        // no student picked: the button does nothing
        sender.findViewById(R.id.btn_submit).performClick();
        JobTestSupport.settle();
        // With no student picked the submit is ignored, so the form does not finish.
        assertFalse(sender.isFinishing());

        sender.findViewById(R.id.enter_video).performClick();
        // Runs pending main-looper work so the picker dialog is shown before it is read as the
        // newest dialog.
        JobTestSupport.idle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The student names load into the picker after it opens, so this waits for the name to
        // appear.
        JobTestSupport.waitFor(() -> JobTestSupport.find(picker, "李小明") != null);
        View child = JobTestSupport.find(picker, "李小明");
        while (!child.isClickable()) child = (View) child.getParent();
        child.performClick();
        // tv_ok confirms the pick and closes the picker, leaving the student set on the form.
        picker.findViewById(R.id.tv_ok).performClick();
        sender.findViewById(R.id.btn_submit).performClick();
        AccountTestSupport.waitForToast("推送成功");
        assertTrue(sender.isFinishing());

        JobTestSupport.signIn(true);
        Activity main = screens.open(StuMainActivity.class);
        ((ViewGroup) main.findViewById(R.id.main_footer)).getChildAt(2).performClick();
        JobTestSupport.waitFor(() -> main.findViewById(R.id.tv_badge).getVisibility() == View.VISIBLE);
        // The badge counts unread notices, and it must show 1 for this one.
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_badge)).getText().toString());
        main.findViewById(R.id.enter_notify).performClick();
        Activity list = screens.follow(main);
        JobTestSupport.waitForText(list, title);
    }
}

/*
 * Runs the teacher's approval flow. A parent first files a second make-up application through
 * ApiClient; then the teacher opens ApprovalPageActivity for a class, opens each application's
 * detail from the list, and decides it on an edit screen. JobTestSupport tracks the opened screens
 * so that follow returns the activity started from a given one, and tearDown closes them after
 * each test. Each decision is checked through the success dialog, the opinion shown on the detail,
 * and a time row that starts with today's date.
 */
package com.melrimex.en.ui.approval;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrimex.en.model.CommonResponse;
import com.melrimex.en.ui.JobTestSupport;
import com.melrimex.en.ui.account.AccountTestSupport;
import com.melrimex.teacher.ApiClient;
import com.melrimex.teacher.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Make-up approvals against the backend stand-in: the teacher approves one application and refuses another from
 * the class's approval list; each detail then shows the decision and its time. An empty opinion sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ApprovalPageActivityTest {

    /**
     * JUnit creates a new instance for every test, so each test keeps its own list of opened
     * screens.
     */
    private final JobTestSupport screens = new JobTestSupport();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    /** Opens the detail of the student's application for the lesson from the list on screen. */
    private Activity openApplication(Activity page, String student, String lesson) throws Exception {
        // Waiting for the lesson text first ensures the rows exist before the loop walks the
        // list's current child views.
        JobTestSupport.waitForText(page, lesson);
        ViewGroup rows = page.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // A row matches only when it shows both the student and the lesson, because the same
            // student appears in more than one row.
            if (JobTestSupport.find(row, student) != null && JobTestSupport.find(row, lesson) != null) {
                assertTrue(row.performClick());
                return screens.follow(page);
            }
        }
        throw new AssertionError(student + " " + lesson + " not listed");
    }

    /** Decides on the application with the given opinion and returns the time row shown after it. */
    private String decide(Activity detail, int button, String opinion, String timeLabel) throws Exception {
        // The edit section becomes visible only after the detail has loaded, and the decision
        // buttons are clicked only after that.
        JobTestSupport.waitFor(() -> detail.findViewById(R.id.section_edit).getVisibility() == View.VISIBLE);
        detail.findViewById(button).performClick();
        Activity edit = screens.follow(detail);
        // Clearing the dialog record means a submit with an empty opinion must leave no dialog at
        // all, which shows that nothing was sent.
        ShadowDialog.reset();
        edit.findViewById(R.id.btn_submit).performClick();
        JobTestSupport.settle();
        assertNull("an empty opinion was sent", ShadowDialog.getLatestDialog());
        ((TextView) edit.findViewById(R.id.et_content)).setText(opinion);
        edit.findViewById(R.id.btn_submit).performClick();
        // The opinion is sent only once a dialog appears that contains the success text.
        JobTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && JobTestSupport.find(JobTestSupport.dialog(), "提交成功") != null);
        JobTestSupport.waitForText(detail, timeLabel);
        assertTrue(JobTestSupport.shows(detail, opinion));
        // The time is read from the tv_subtitle view that JobTestSupport.near finds next to the
        // label.
        return ((TextView) JobTestSupport.near(detail.getWindow().getDecorView(), timeLabel, R.id.tv_subtitle)).getText().toString();
    }

    @Test
    public void teacherApprovesOneApplicationAndRefusesAnother() throws Exception {
        // the second application: the other parent's child asks to make up next week's lesson
        JobTestSupport.signIn(true, "13800000002", "parent-pass-2");
        // The parent signs in and files the application first, so the teacher's list holds two
        // applications from the same child.
        assertNotNull(JobTestSupport.fetch((AccountTestSupport.Result<CommonResponse> r) -> ApiClient.makeupLesson("CL01", "K104", r)));

        // signIn(false) switches the session to the teacher before the approval page opens.
        JobTestSupport.signIn(false);
        Activity page = screens.open(ApprovalPageActivity.class, ApprovalPageActivity.getStartIntent(RuntimeEnvironment.getApplication(), "CL01"));
        // This format is compared as a prefix of the shown time, so the time of day is left out of
        // the check.
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());

        Activity approved = openApplication(page, "王乐  Leo", "课次名称：Greetings");
        assertTrue(decide(approved, R.id.tv_approve, "周三下午补课", "审批时间").startsWith(today));
        assertNotNull(JobTestSupport.find(approved.getWindow().getDecorView(), "同意"));

        Activity refused = openApplication(page, "王乐  Leo", "课次名称：Numbers");
        assertTrue(decide(refused, R.id.tv_refuse, "下周课程尚未开始", "拒绝时间").startsWith(today));
        assertNotNull(JobTestSupport.find(refused.getWindow().getDecorView(), "拒绝"));
    }
}

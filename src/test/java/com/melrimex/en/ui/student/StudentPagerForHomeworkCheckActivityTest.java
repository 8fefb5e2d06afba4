/*
 * The teacher comments on S003's submitted H101 homework, and the parent then reads the comment.
 * Under the Backend.class lock the test finds S003's live H101 row in "assignments" and keeps a
 * deep copy of it. It goes from the student list to the preview, the pager and the comment editor.
 * There it checks that an empty comment sends nothing, that bonus taps stop at 5 with a toast, and
 * that a real comment is stored with its points and teacher. It then checks the pager's new button
 * and the row's new state before signing in as the second parent to read the comment. tearDown
 * puts the row back and removes what the comment added.
 */
package com.melrimex.en.ui.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melrimex.en.ui.JobTestSupport;
import com.melrimex.en.ui.account.AccountTestSupport;
import com.melrimex.en.ui.feedback.HomeworkCommentEditActivity;
import com.melrimex.en.ui.homework.StuHomeworkPagerActivity;
import com.melrimex.en.ui.sns.HomeworkSnsListActivity;
import com.melrimex.teacher.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

/**
 * Homework check against the backend stand-in: the teacher opens a submitted homework of H101, an empty comment
 * sends nothing, the bonus stops at the campus's cap, the comment is sent and the button turns to its details;
 * the student's parent then reads the comment from the homework list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudentPagerForHomeworkCheckActivityTest {

    private final JobTestSupport screens = new JobTestSupport();
    /**
     * db is the whole backend data, mine is the live assignment row, and seeded is a detached copy
     * of that row taken before any change.
     */
    private JSONObject db, mine, seeded;

    @After
    public void tearDown() {
        screens.closeAll();
        // S003's H101 back to submitted, without the comment's points and feed entry
        if (seeded != null) synchronized (Backend.class) {
            // The comment's id is null when no comment was stored, and then the removeIf below
            // matches nothing.
            String id = mine.getJSONObject("comments") == null ? null : mine.getJSONObject("comments").getString("id");
            for (String table : new String[]{"points", "feed"})
                db.getJSONArray(table).removeIf(o -> id != null && id.equals(((JSONObject) o).getString("relationId")));
            // The row is restored in place rather than replaced, so the array keeps the same
            // object the backend already holds.
            mine.clear();
            mine.putAll(seeded);
        }
    }

    /** The check state shown in the student's row. */
    private static String status(Activity students) {
        // Reads the status text on the checked student's row, matched by the name shown in the
        // list.
        return ((TextView) JobTestSupport.near(students.getWindow().getDecorView(), "王乐  Leo", R.id.tv_status)).getText().toString();
    }

    @Test
    public void submittedHomeworkIsCommentedAndTheParentReadsTheComment() throws Exception {
        JobTestSupport.signIn(false);
        db = JobTestSupport.backendData("db");
        synchronized (Backend.class) {
            for (Object a : db.getJSONArray("assignments"))
                if ("H101".equals(((JSONObject) a).getString("homeworkNo")) && "S003".equals(((JSONObject) a).getString("studentNo"))) mine = (JSONObject) a;
            // A round trip through JSON text gives an independent copy, so later changes to mine
            // never reach seeded.
            seeded = JSONObject.parseObject(mine.toJSONString());
        }
        Activity students = screens.open(StudentPagerForHomeworkCheckActivity.class,
                StudentPagerForHomeworkCheckActivity.getStartIntent(RuntimeEnvironment.getApplication(), "CL01", "K101", "H101", "作业检查"));
        JobTestSupport.waitForText(students, "王乐  Leo");
        assertEquals("已提交", status(students));
        JobTestSupport.clickText(students, "王乐  Leo");
        Activity preview = screens.follow(students);
        preview.findViewById(R.id.btn_detail).performClick();
        Activity pager = screens.follow(preview);
        JobTestSupport.clickText(pager, "Feedback");
        HomeworkCommentEditActivity edit = (HomeworkCommentEditActivity) screens.follow(pager);
        TextView text = edit.findViewById(R.id.et_content);
        JobTestSupport.waitFor(() -> text.length() > 0 && edit.maxBonus() == 5); // a suggested prompt, the campus's cap

        // an empty comment is not sent
        ShadowDialog.reset();
        // The suggested prompt is cleared so the submit below goes out with an empty comment.
        text.setText("");
        edit.findViewById(R.id.btn_submit).performClick();
        JobTestSupport.settle();
        // No dialog and an unchanged "submitted" status show that the empty comment was not sent.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("submitted", mine.getString("status"));

        // the bonus stops at the cap
        for (int i = 0; i < 5; i++) edit.findViewById(R.id.iv_bonus_add).performClick();
        // Five taps reach the cap, and the editor refuses to go further with this toast while the
        // count stays at "5".
        AccountTestSupport.waitForToast("奖励印章不能超过最大数量");
        assertEquals("5", ((TextView) edit.findViewById(R.id.tv_bonus)).getText().toString());

        text.setText("问候语都答对了，跟读要更响亮。");
        edit.findViewById(R.id.btn_submit).performClick();
        // Waits for the dialog carrying "提交成功" before the backend row is read.
        JobTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && JobTestSupport.find(JobTestSupport.dialog(), "提交成功") != null);
        // The row is read under the Backend.class lock because the backend writes it from its own
        // thread.
        synchronized (Backend.class) {
            // A stored comment moves the status to "comments" and keeps the text, the 5 bonus
            // points and the checking teacher under "comments".
            assertEquals("comments", mine.getString("status"));
            assertEquals("问候语都答对了，跟读要更响亮。", mine.getJSONObject("comments").getString("content"));
            assertEquals("5", mine.getJSONObject("comments").getString("point"));
            assertEquals("T001", mine.getJSONObject("comments").getString("checkTeacherNo"));
        }
        JobTestSupport.clickText(JobTestSupport.dialog(), "确定");
        assertTrue(edit.isFinishing());
        // the pager's button now opens the comment's details; the list shows the new state
        JobTestSupport.clickText(pager, "点评详情");
        // Only the class of the activity the button started is checked; that activity is not
        // opened.
        assertEquals(HomeworkSnsListActivity.class.getName(), shadowOf(pager).getNextStartedActivity().getComponent().getClassName());
        JobTestSupport.waitFor(() -> "已点评".equals(status(students)));
        // All screens close before the sign-in changes to the parent account.
        screens.closeAll();

        JobTestSupport.signIn(true, "13800000002", "parent-pass-2");
        Activity list = screens.open(StuHomeworkPagerActivity.class, StuHomeworkPagerActivity.getStartIntent(RuntimeEnvironment.getApplication(), 0));
        String homework = "复习问候语，完成选择题和跟读";
        JobTestSupport.waitForText(list, homework);
        // The comment section of this homework's row opens the comment screen, which must show the
        // text just sent.
        JobTestSupport.near(list.getWindow().getDecorView(), homework, R.id.section_comment).performClick();
        Activity comments = screens.follow(list);
        assertTrue(JobTestSupport.shows(comments, "教师评语"));
        assertTrue(JobTestSupport.shows(comments, "问候语都答对了，跟读要更响亮。"));
    }
}

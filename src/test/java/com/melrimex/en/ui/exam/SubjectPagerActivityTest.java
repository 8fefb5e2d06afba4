/*
 * Runs the second child through homework H102 from start to submission. The test signs in as a
 * parent and switches to student index 1. Under the Backend.class lock it swaps every seeded H102
 * row for S002 in the backend's "assignments" array for one fresh not-started row, so all answers
 * the app posts land in that one object. It polls that object's "answers" map after each question
 * and checks that submitting sets its status. tearDown removes the fresh row and puts the saved
 * rows back under the same lock. A second test checks word colours against the sentence score
 * notice without any screen.
 */
package com.melrimex.en.ui.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.melrimex.en.model.VoiceRecognitionDetailModel;
import com.melrimex.en.model.VoiceRecognitionResultModel;
import com.melrimex.en.ui.JobTestSupport;
import com.melrimex.en.ui.StuMainActivity;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SessionHelper;
import com.melrimex.teacher.SoundConfig;
import com.app.core.UserSession;
import com.app.core.prompt.MyAlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Backend;

/**
 * Homework answered by the second child: a multiple choice and a read-aloud question scored by the speech engine,
 * each answer stored by the stand-in, then the analysis screen and the submission.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SubjectPagerActivityTest {

    private final JobTestSupport screens = new JobTestSupport();
    /**
     * The array is changed in place; the backend must read this same array for the swap to take
     * effect.
     */
    private List<Object> assignments;
    /**
     * Holds the seeded H102/S002 rows that are taken out for the run and restored in tearDown.
     */
    private final List<Object> before = new ArrayList<>();
    /**
     * Stays null if the run failed before its row went in, and then tearDown changes nothing.
     */
    private JSONObject mine;

    @After
    public void tearDown() {
        screens.closeAll();
        // Runs under the same lock as the swap, so the backend never sees the array half restored.
        if (mine != null) synchronized (Backend.class) {
            assignments.remove(mine);
            assignments.addAll(before);
        }
    }

    /**
     * Returns the root view of the first attached fragment of the given type. It throws an
     * AssertionError naming the type when there is none, so a missing page fails loudly instead of
     * yielding null.
     */
    private static View page(FragmentActivity pager, Class<?> type) {
        for (Fragment f : pager.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Returns null until the app has posted an answer for that question number, which is the
     * condition the waitFor polls below rely on.
     */
    private JSONObject answer(String questionNo) {
        synchronized (Backend.class) {
            return mine.getJSONObject("answers").getJSONObject(questionNo);
        }
    }

    @Test
    public void twoQuestionsAreAnsweredAndTheHomeworkIsSubmitted() throws Exception {
        JobTestSupport.signIn(true);
        // Index 1 selects the second child, and the updated user is handed to UserSession so the
        // screens read that child.
        SessionHelper.getAuthToken().getUserInfo().setCurrentStudentIndex(1);
        UserSession.getInstance().updateUser(SessionHelper.getAuthToken());
        // H102 for the second child, not started as seeded, whatever other tests did with it
        assignments = JobTestSupport.<JSONObject>backendData("db").getJSONArray("assignments");
        // Matching rows are gathered first and removed in one call, so the loop never edits the
        // array it iterates.
        synchronized (Backend.class) {
            for (Object a : assignments)
                if ("H102".equals(((JSONObject) a).getString("homeworkNo")) && "S002".equals(((JSONObject) a).getString("studentNo"))) before.add(a);
            assignments.removeAll(before);
            // An empty answers object and the not_started status mean the answer waits below can
            // pass only on this run's posts.
            mine = JSONObject.parseObject("{\"homeworkNo\": \"H102\", \"studentNo\": \"S002\", \"status\": \"not_started\", \"answers\": {}}");
            assignments.add(mine);
        }
        // the main screen fetches the speech engine's token; its homework list opens the homework this way
        Activity main = screens.open(StuMainActivity.class);
        // The read-aloud question is scored by the speech engine, so the pager opens only once its
        // token is set.
        JobTestSupport.waitFor(() -> SoundConfig.soundToken != null);
        SubjectPagerActivity pager = screens.open(SubjectPagerActivity.class, SubjectPagerActivity.getStartIntent(main, "CL01", "H102"));
        JobTestSupport.waitForText(pager, "Who are family members?");

        JobTestSupport.clickText(pager, "mother");
        JobTestSupport.clickText(pager, "brother");
        // Picking "mother" and "brother" and pressing refresh posts the choice; it is stored as
        // "A,C" and scored "100".
        page(pager, SubjectFragmentForChoiceTextOrVoice.class).findViewById(R.id.iv_refresh).performClick();
        JobTestSupport.waitFor(() -> answer("Q1021") != null);
        assertEquals("A,C", answer("Q1021").getString("answerContent"));
        assertEquals("100", answer("Q1021").getString("score"));

        ((ViewPager) pager.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The second page is shown without a smooth scroll, so its fragment is attached when it is
        // looked up here.
        View voice = page(pager, SubjectFragmentForVoiceRecognition.class);
        // The first tap starts recording, and settle lets it begin before the one-second sleep.
        // The second tap stops it, and the recording is scored and stored.
        voice.findViewById(R.id.iv_voice_record).performClick();
        JobTestSupport.settle();
        Thread.sleep(1000); // read aloud long enough for both words
        voice.findViewById(R.id.iv_voice_record).performClick();
        JobTestSupport.waitFor(() -> answer("Q1022") != null);
        assertEquals("100", answer("Q1022").getString("score"));
        // The stored answer is a key of the uploaded recording under "audio/", not text.
        assertTrue(answer("Q1022").getString("answerContent").startsWith("audio/"));
        JobTestSupport.waitForText(pager, "100");

        JobTestSupport.clickText(pager, "提交作业");
        // Submitting starts the analysis screen, which follow picks up from the pager.
        Activity analysis = screens.follow(pager);
        JobTestSupport.waitForText(analysis, "2 题"); // two answers rated Excellent
        analysis.findViewById(R.id.btn_send).performClick();
        // Waits until the newest dialog is the MyAlertDialog that carries the success text.
        JobTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyAlertDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertNotNull(JobTestSupport.find(done.getWindow().getDecorView(), "提交成功"));
        assertEquals("submitted", mine.getString("status"));
        // After submission the pager finishes, and the row in the backend reads "submitted".
        assertTrue(pager.isFinishing());
    }

    @Test
    public void eachScoredWordTakesTheColourOfASentenceWithItsScore() {
        // For each sample score, a word parsed by fastjson must take the colour at index 1 of the
        // sentence notice for the same score, so words and sentences share one colour scale.
        for (int score : new int[]{95, 85, 70, 30}) {
            VoiceRecognitionDetailModel word = JSONObject.parseObject("{\"char\": \"red\", \"score\": " + score + "}", VoiceRecognitionDetailModel.class);
            assertEquals(VoiceRecognitionResultModel.getScoreNotify(score)[1], word.getWordColor());
        }
    }
}

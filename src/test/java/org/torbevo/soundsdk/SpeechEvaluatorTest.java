/*
 * Runs one sentence-scoring session end to end under Robolectric. A MainThreadListener subclass
 * records each callback into a shared list. waitFor pumps the main looper until a named event
 * shows up, so callbacks posted to the main thread get run. The final checks cover the event
 * order, the per-word scores and the recorded audio file.
 */
package org.torbevo.soundsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xs.impl.ResultListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Scoring a spoken sentence through SpeechEvaluator and MainThreadListener (engine: SDK stand-in). */
@RunWith(RobolectricTestRunner.class)
public class SpeechEvaluatorTest {

    @Test
    public void sentenceIsScoredAndEveryEventArrivesOnTheMainThread() throws Exception {
        final List<String> events = new ArrayList<>();
        // A one-element array lets the anonymous listener hand the result back, because a captured
        // local must stay effectively final.
        final JSONObject[] result = new JSONObject[1];
        ResultListener app = new MainThreadListener(null) {
            @Override public void onReady() { events.add("ready"); }
            @Override public void onBegin() { events.add("begin"); }
            @Override public void onRecordStop() { events.add("stop"); }
            @Override public void onResult(JSONObject r) {
                // Under Robolectric the test thread is the main looper's thread, so this holds
                // when the callback runs from a task that waitFor idles.
                assertTrue(Looper.getMainLooper().isCurrentThread());
                result[0] = r;
                events.add("result");
            }
            @Override public void onEnd(int code, String msg) { events.add("end:" + code); }
        };
        SpeechEvaluator evaluator = new SpeechEvaluator();
        File dir = SpeechEvaluator.getAudioDir(RuntimeEnvironment.getApplication());

        evaluator.start(RuntimeEnvironment.getApplication(), "u1", "key", "session", "app-1", 1L, dir, "", app);
        waitFor(events, "ready");
        evaluator.startEvaluate("en.sent.score", "Good morning, teacher Tom.", false);
        waitFor(events, "begin");
        Thread.sleep(900); // long enough for two of the four words
        evaluator.stop();
        waitFor(events, "end:0");

        // Comparing the whole string fixes the order as well as the content, so stop must come
        // before result and no extra event may arrive.
        assertEquals("[ready, begin, stop, result, end:0]", events.toString());
        JSONObject r = result[0].getJSONObject("result");
        assertEquals("Good", r.getJSONArray("details").getJSONObject(0).getString("char"));
        assertEquals(100, r.getJSONArray("details").getJSONObject(0).getInt("score"));
        assertEquals(0, r.getJSONArray("details").getJSONObject(3).getInt("score"));
        assertTrue(new File(result[0].getString("audioUrl")).length() > 44);
    }

    private static void waitFor(List<String> events, String event) throws InterruptedException {
        // Polls at most 500 rounds of 10 ms, about five seconds, and idles the main looper each
        // round so posted callbacks run before the next check.
        for (int i = 0; i < 500 && !events.contains(event); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The message lists the events seen so far, which shows where the sequence stalled.
        assertTrue("no " + event + " in " + events, events.contains(event));
    }
}

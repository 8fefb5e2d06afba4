/*
 * Each check reads what is on screen rather than the backend's data: titles() collects the title
 * text of the rows now laid out, assertTitles() polls until that list matches, and tap() sends a
 * real touch. The steps depend on their order. The search narrows the list to the one video whose
 * count is checked. Playing that video raises the count from 30 to 31, and the last checks expect
 * that new value both on the list screen still open underneath and on a new list screen.
 */
package com.melrimex.en.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.en.ui.JobTestSupport;
import com.melrimex.teacher.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Training videos: sorted by plays and by date, searched, one opened and played, its play count raised on the
 * screen, in the list and at the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TrainVideoListActivityTest {

    /**
     * Screens opened or followed through this helper are handed to closeAll after each test, so
     * none carries over into the next.
     */
    private final JobTestSupport screens = new JobTestSupport();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    /**
     * Only rows attached to the RecyclerView are counted, not every adapter item, so titles
     * scrolled out of view are missing. Rows without a tv_title view are skipped.
     */
    private static List<String> titles(Activity list) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }

    /** Waits for the list to show these titles, top down, as the stand-in's answer arrives. */
    private static void assertTitles(Activity list, String... expected) throws Exception {
        try {
            JobTestSupport.waitFor(() -> titles(list).equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            // When the wait times out, this repeats the comparison once so the failure message
            // shows the expected and the actual title lists side by side.
            assertEquals(Arrays.asList(expected), titles(list));
        }
    }

    /** A finger put down and lifted at the middle of the view. */
    private static void tap(View v) {
        long now = SystemClock.uptimeMillis();
        // Raw touch events are used rather than performClick, so a view that reacts to touches and
        // not to a click listener still sees the tap. Both events share the same down time, and
        // the lift comes 50 ms later.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        // Runs the work the tap queued on the main thread before the caller checks the result.
        JobTestSupport.idle();
    }

    @Test
    public void videosSortedSearchedOpenedAndPlayCounted() throws Exception {
        JobTestSupport.signIn(false);
        // the mine tab's 培训视频 entry opens it with a plain Intent
        Activity list = screens.open(TrainVideoListActivity.class);
        // Order as first loaded. The two header items each re-sort the same three videos, and each
        // expected order is the one the backend's seeded data gives.
        assertTitles(list, "课堂游戏设计", "如何带读单词", "作业点评要点");
        list.findViewById(R.id.item_count).performClick();
        assertTitles(list, "作业点评要点", "如何带读单词", "课堂游戏设计");
        list.findViewById(R.id.item_duration).performClick();
        assertTitles(list, "如何带读单词", "课堂游戏设计", "作业点评要点");

        ((EditText) list.findViewById(R.id.et_search)).setText("游戏");
        // Moves the main looper's clock on by 100 ms, so search work posted with a delay of up to
        // that long runs before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTitles(list, "课堂游戏设计");
        assertTrue(JobTestSupport.shows(list, "30次播放"));

        JobTestSupport.clickText(list, "课堂游戏设计");
        Activity video = screens.follow(list);
        JobTestSupport.waitForText(video, "game/30次播放");
        tap(video.findViewById(R.id.detail_player));
        JobTestSupport.waitForText(video, "game/31次播放");
        // The list screen was not reopened, so the new count shown here had to reach the screen
        // already open behind the video.
        assertTrue(JobTestSupport.shows(list, "31次播放"));

        // A new list screen loads again from the backend, so 31 here means the play was recorded
        // there and not only on screen.
        Activity reopened = screens.open(TrainVideoListActivity.class);
        assertTitles(reopened, "课堂游戏设计", "如何带读单词", "作业点评要点");
        assertTrue(JobTestSupport.shows(reopened, "31次播放"));
    }
}

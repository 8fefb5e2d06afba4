/*
 * Tests the video test screens in Robolectric, each opened by an explicit Intent through open()
 * and inspected through the shadow of its VideoView. The first test compares the first three
 * screens, which differ only in whether playback starts and whether a MediaController is attached.
 * The other three tests drive TestVideoViewActivity4's own controls: play/pause and the progress
 * loop run by its UIHandler, the volume bar and vertical swipes over the video, and the
 * full-screen button together with back presses. The touch helper drag() and the reflection
 * helpers icon() and brightness() turn what the screen shows into values the assertions can
 * compare.
 */
package com.melrimex.en.test.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.melrimex.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The video test screens, opened by an explicit Intent as a developer of the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class TestVideoViewActivityTest {

    /**
     * setup() takes the screen through create, start, resume and visible, so its views are laid
     * out and attached before any test reads them.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup();
    }

    /**
     * The shadow records the URI given to the VideoView and the last start/pause/stop call, so the
     * tests can check playback without a real player.
     */
    private static ShadowVideoView video(Activity a) {
        return shadowOf((VideoView) a.findViewById(R.id.video_view));
    }

    /**
     * getCreatedFromResId gives the drawable resource id the icon was loaded from, so the tests
     * can compare it directly with R.drawable constants.
     */
    private static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The window brightness as the screen's window has it (the attributes set on the window, not a pending copy). */
    private static float brightness(Activity a) {
        // getViewRootImpl is only non-null once the decor view is attached, which the visible step
        // of setup() provides.
        Object root = ReflectionHelpers.callInstanceMethod(a.getWindow().getDecorView(), "getViewRootImpl");
        // A negative screenBrightness is the window manager's "no override" value, meaning the
        // system brightness is used.
        return ((WindowManager.LayoutParams) ReflectionHelpers.getField(root, "mWindowAttributes")).screenBrightness;
    }

    /** A finger put down at (x, y), moved by (dx, dy) in five steps and lifted. */
    private static void drag(View v, float x, float y, float dx, float dy) {
        // Every event shares the same down time t, which is what ties the moves and the lift to
        // one gesture.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Step i is i/5 of the way along, so the fifth move reaches (x + dx, y + dy) exactly;
            // the 10 ms spacing gives move listeners distinct event times.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0));
        }
        // The lift comes 10 ms after the last move and at its position, so release handlers see
        // the final point.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void firstThreeScreensLoadTheVideoWithOrWithoutControllerAndStart() {
        Activity first = open(TestVideoViewActivity.class).get();
        Activity second = open(TestVideoViewActivity2.class).get();
        Activity third = open(TestVideoViewActivity3.class).get();
        for (Activity a : new Activity[] {first, second, third}) {
            assertEquals("http://media.example/12.mp4", video(a).getVideoURIString());
        }
        // The first screen is only given its URI and never started, unlike the second and third.
        assertFalse(video(first).getCurrentVideoState() == ShadowVideoView.START);
        assertEquals(ShadowVideoView.START, video(second).getCurrentVideoState());
        assertEquals(ShadowVideoView.START, video(third).getCurrentVideoState());
        // MediaController is read from the VideoView's private field: the first and third screens
        // attach one and the second leaves it null.
        assertNotNull(ReflectionHelpers.getField(first.findViewById(R.id.video_view), "mMediaController"));
        assertNull(ReflectionHelpers.getField(second.findViewById(R.id.video_view), "mMediaController"));
        assertNotNull(ReflectionHelpers.getField(third.findViewById(R.id.video_view), "mMediaController"));
    }

    @Test
    public void playPauseAndProgressBar() {
        TestVideoViewActivity4 a = open(TestVideoViewActivity4.class).get();
        ShadowVideoView player = video(a);
        assertEquals("http://videos.example/video/1577847262468_cps.mp4", player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals(R.drawable.vv_player_pause, icon(a, R.id.pause_img));

        // the loop shows the length once it is known and the position every 500 ms
        player.setDuration(600_000);
        // Running the main looper for 500 ms lets one pass of the update loop run after the
        // duration is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // 600 000 ms is 600 s, that is 10 minutes and 0 seconds, shown as "10:00".
        assertEquals("10:00", text(a, R.id.time_total_tv));
        SeekBar progress = a.findViewById(R.id.play_seek);
        // The bar's range is the duration in milliseconds, so a progress value is a playback
        // position.
        assertEquals(600_000, progress.getMax());

        a.findViewById(R.id.pause_img).performClick();
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        assertEquals(R.drawable.vv_player_play, icon(a, R.id.pause_img));
        // Pausing must leave no message 0 queued on UIHandler, which stops the position loop;
        // resuming queues it again.
        assertFalse(a.UIHandler.hasMessages(0));
        a.findViewById(R.id.pause_img).performClick();
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals(R.drawable.vv_player_pause, icon(a, R.id.pause_img));
        assertTrue(a.UIHandler.hasMessages(0));

        // dragging the bar to three quarters seeks there on release
        drag(progress, progress.getWidth() / 2f, progress.getHeight() / 2f, progress.getWidth() / 4f, 0);
        int to = progress.getProgress();
        assertTrue("progress " + to, to > 300_000 && to < 600_000);
        // The video's position equal to the bar's progress shows the release sought to exactly
        // that value.
        assertEquals(to, a.videoView.getCurrentPosition());
        // Example: to = 450 000 gives 450 000 / 60 000 = 7 minutes and 450 % 60 = 30 seconds, so
        // "07:30".
        assertEquals(String.format("%02d:%02d", to / 60_000, to / 1000 % 60), text(a, R.id.time_current_tv));
    }

    @Test
    public void volumeBarAndSwipesChangeVolumeAndBrightnessWithTheSlideIndicator() {
        TestVideoViewActivity4 a = open(TestVideoViewActivity4.class).get();
        AudioManager audio = a.getSystemService(AudioManager.class);
        SeekBar volume = a.findViewById(R.id.volumn_seek);
        // The bar counts whole volume steps of the music stream, from 0 to its maximum.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        // A full-width move from the middle ends past the right edge, which clamps the bar to its
        // maximum.
        drag(volume, volume.getWidth() / 2f, volume.getHeight() / 2f, volume.getWidth(), 0);
        assertEquals(volume.getMax(), volume.getProgress());
        assertEquals(volume.getMax(), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        View video = a.findViewById(R.id.video_view);
        View slide = a.findViewById(R.id.slide_controller);
        View bar = a.findViewById(R.id.iv_slide_controller_progress);
        assertEquals(View.GONE, slide.getVisibility());

        // right half, finger down: the volume falls, the bar follows, the indicator shows while the finger moves
        long t = SystemClock.uptimeMillis();
        // Three quarters across puts the finger in the volume (right) half; starting at 20 % of
        // the height leaves room to move 100 px down.
        float x = video.getWidth() * 0.75f, y = video.getHeight() * 0.2f;
        video.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + 100, 0));
        assertEquals(View.VISIBLE, slide.getVisibility());
        assertEquals(R.drawable.ic_volumn, icon(a, R.id.iv_slide_controller));
        int level = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The volume must end strictly between 0 and the maximum, so it changed partway rather
        // than being reset.
        assertTrue("volume " + level, level > 0 && level < volume.getMax());
        assertEquals(level, volume.getProgress());
        // The indicator track is 94 dp, converted to px with rounding, and the filled part scales
        // with level/max; the product is taken before the integer division. Example at density 1
        // with level 7 of 15: 94 * 7 / 15 = 44.
        assertEquals((int) (94 * a.getResources().getDisplayMetrics().density + 0.5f) * level / volume.getMax(),
                bar.getLayoutParams().width);
        video.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y + 100, 0));
        assertEquals(View.GONE, slide.getVisibility());

        // left half: brightness, from the system's value up
        assertTrue(brightness(a) < 0);
        // The swipe starts at 90 % of the height in the left quarter and goes up 80 % of the
        // height, which raises the brightness.
        drag(video, video.getWidth() * 0.25f, video.getHeight() * 0.9f, 0, -video.getHeight() * 0.8f);
        float brightness = brightness(a);
        assertTrue("brightness " + brightness, brightness > 0.01f && brightness <= 1);
        assertEquals(R.drawable.ic_brightness, icon(a, R.id.iv_slide_controller));
        // The width is compared within 1 px because the test multiplies by a float while the
        // screen stores an int.
        assertEquals((int) (94 * a.getResources().getDisplayMetrics().density + 0.5f) * brightness,
                bar.getLayoutParams().width, 1);
        // a sideways move changes nothing
        drag(video, video.getWidth() * 0.25f, video.getHeight() / 2f, 100, 0);
        // An exact match shows a horizontal move left the brightness untouched.
        assertEquals(brightness, brightness(a), 0);
    }

    @Test
    public void screenButtonSwitchesFullAndPartScreen() {
        ActivityController<TestVideoViewActivity4> controller = open(TestVideoViewActivity4.class);
        TestVideoViewActivity4 a = controller.get();
        assertEquals(R.drawable.fullscreen, icon(a, R.id.screen_img));

        a.findViewById(R.id.screen_img).performClick();
        // Robolectric does not rotate by itself, so the test applies the land qualifier and
        // reports the configuration change.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // The same instance after configurationChange() means the screen handled the change in
        // place rather than being recreated.
        assertEquals(a, controller.get());
        assertEquals(R.drawable.partscreen, icon(a, R.id.screen_img));
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // -1 is MATCH_PARENT, so the container and the video fill the screen in full screen.
        assertEquals(-1, a.findViewById(R.id.video_view_container).getLayoutParams().height);
        assertEquals(-1, a.findViewById(R.id.video_view).getLayoutParams().height);

        // back in full screen turns to portrait instead of leaving
        a.onBackPressed();
        // In full screen a back press only asks for portrait and does not finish the screen.
        assertFalse(a.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(R.drawable.fullscreen, icon(a, R.id.screen_img));
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0);
        // The part-screen height is 240 dp converted with rounding, for example 240 px at density
        // 1.
        int partHeight = (int) (240 * a.getResources().getDisplayMetrics().density + 0.5f);
        assertEquals(partHeight, a.findViewById(R.id.video_view_container).getLayoutParams().height);

        // After returning to part screen, the button asks for landscape again.
        a.findViewById(R.id.screen_img).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
    }
}

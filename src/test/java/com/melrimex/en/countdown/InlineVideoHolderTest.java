/*
 * Builds an InlineVideoHolder over a StandardGSYVideoPlayer that holds a VideoView. It fires that
 * view's prepared and completion listeners through ShadowVideoView to check that the holder's
 * isPlay and isRelease flags follow the player from idle through playing to the end.
 */
package com.melrimex.en.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

/** A question video played inline, as QuestionView / VideoPlayActivity3 do it. */
@RunWith(RobolectricTestRunner.class)
public class InlineVideoHolderTest {

    @Test
    public void playsTheUrlAndFollowsThePlayerToTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StandardGSYVideoPlayer player = new StandardGSYVideoPlayer(activity);
        activity.setContentView(player);
        String url = "https://static.school.example/video/q1.mp4";

        // Building the holder hides the player's title view. Before play the holder counts as
        // released.
        InlineVideoHolder holder = new InlineVideoHolder(activity, player, 10, url, "", 3);
        assertEquals(View.GONE, player.getTitleTextView().getVisibility());
        assertTrue(holder.isRelease());
        holder.play();

        VideoView video = videoViewOf(player);
        ShadowVideoView shadow = shadowOf(video);
        // The URI is private to the view, so it is read by reflection to confirm that play handed
        // the URL over unchanged.
        assertEquals(Uri.parse(url), ReflectionHelpers.getField(video, "mUri"));
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        // The listener is called with a null player. After it, the holder must report playing and
        // no longer released.
        shadow.getOnPreparedListener().onPrepared(null);
        assertTrue(holder.isPlay());
        assertFalse(holder.isRelease());

        // Completion sets both flags back: the holder stops playing and counts as released again.
        shadow.getOnCompletionListener().onCompletion(null);
        assertFalse(holder.isPlay());
        assertTrue(holder.isRelease());
    }

    /**
     * Looks only at direct children of the group, and fails the test with an AssertionError if
     * none is a VideoView.
     */
    private static VideoView videoViewOf(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof VideoView) return (VideoView) group.getChildAt(i);
        }
        throw new AssertionError("no VideoView in the player");
    }
}

/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), which no registry
 * reached here serves. As in the library, one video plays at a time: the manager knows the player
 * that is playing, a player that starts releases the one before, and releaseAllVideos() stops it.
 * onPause / onResume pause and resume it with its screen, instance().getPlayPosition() tells which
 * list row plays, backFromWindowFull(context) puts a full-screen player of that screen back.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static StandardGSYVideoPlayer current;
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /**
     * The list position (setPlayPosition) of the playing player; -22 when none plays.
     */
    public int getPlayPosition() {
        return current == null ? -22 : current.getPlayPosition();
    }

    /**
     * Pauses the playing video (its screen goes to the background).
     */
    public static void onPause() {
        if (current != null) {
            current.onVideoPause();
        }
    }

    public static void onResume() {
        if (current != null) {
            current.onVideoResume();
        }
    }

    /**
     * Puts a player that is in full screen in the activity of context back; false when none is.
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) return false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof StandardGSYVideoPlayer && ((StandardGSYVideoPlayer) child).isIfCurrentIsFullscreen()) {
                return ((StandardGSYVideoPlayer) child).backFromFull(activity);
            }
        }
        return false;
    }

    /**
     * Called by a player that starts: the one playing before is released.
     */
    public static void setCurrent(StandardGSYVideoPlayer player) {
        if (current != null && current != player) {
            StandardGSYVideoPlayer before = current;
            current = null;
            before.release();
        }
        current = player;
    }

    /**
     * Called by a player that stopped by itself (end or error).
     */
    public static void clearCurrent(StandardGSYVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }

    public static void releaseAllVideos() {
        if (current != null) {
            StandardGSYVideoPlayer player = current;
            current = null;
            player.release();
        }
    }
}

/*
 * Player callback for VideoPlayFragment that extends the logging base. Once a video is prepared,
 * it configures orientation handling and marks the fragment as playing. When fullscreen ends, it
 * returns orientation to portrait if orientation handling exists.
 */
package com.melrimex.en.ui.video;

import android.util.Log;

class VideoFragmentCallback extends VideoCallbackLogger
{
    final VideoPlayFragment fragment;

    VideoFragmentCallback(VideoPlayFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(String s, Object... objects)
    {
        super.onPrepared(s, objects);
        Log.i("video-all-callback", "onPrepared -- " + formatArgs(objects));
        if (fragment.orientationUtils == null) {
            throw new NullPointerException("initVideo() or initVideoBuilderMode() first");
        }
        // Orientation handling is enabled only when detail auto-rotate is on and
        // auto-full-with-size is off; for example, true and false gives enabled.
        fragment.orientationUtils.setEnable(fragment.getDetailOrientationRotateAuto() && !fragment.isAutoFullWithSize());
        fragment.isPlay = true;
    }

    @Override
    public void onQuitFullscreen(String s, Object... objects)
    {
        super.onQuitFullscreen(s, objects);
        Log.i("video-all-callback", "onQuitFullscreen -- " + formatArgs(objects));
        if (fragment.orientationUtils != null) {
            fragment.orientationUtils.backToProtVideo();
        }

    }

}

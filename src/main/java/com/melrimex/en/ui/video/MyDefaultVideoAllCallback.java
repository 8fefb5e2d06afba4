/*
 * Implements the GSYVideoPlayer VideoAllCallBack by logging each player event at info level. Every
 * override writes the event name and the extra objects, formatted by print, under one tag. None of
 * them changes player state or keeps fields. The class is not final, so a subclass can override
 * single events and keep the logging for the rest.
 */
package com.melrimex.en.ui.video;

import android.util.Log;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Because all messages share the tag video-all-callback, filtering the log on it shows the
 * sequence of player events in order.
 */
public class MyDefaultVideoAllCallback implements VideoAllCallBack {


    @Override
    public void onClickStartIcon(String url, Object... objects) {
        // The url argument is not part of the message; only the event name and the varargs
        // contents are logged.
        Log.i("video-all-callback", "onClickStartIcon -- " + print(objects));
    }


    @Override
    public void onStartPrepared(String url, Object... objects) {
        Log.i("video-all-callback", "onStartPrepared -- " + print(objects));
    }


    @Override
    public void onPrepared(String url, Object... objects) {
        Log.i("video-all-callback", "onPrepared -- " + print(objects));
    }


    @Override
    public void onClickBlank(String url, Object... objects) {
        Log.i("video-all-callback", "onClickBlank -- " + print(objects));
    }


    @Override
    public void onClickStartError(String url, Object... objects) {
        // Start errors are logged at info level like every other event, with the extra objects as
        // the only detail.
        Log.i("video-all-callback", "onClickStartError -- " + print(objects));
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        Log.i("video-all-callback", "onClickStop -- " + print(objects));
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        // The fullscreen variants log under their own event names, so they can be told apart from
        // the normal ones in the log.
        Log.i("video-all-callback", "onClickStopFullscreen -- " + print(objects));
    }


    @Override
    public void onClickResume(String url, Object... objects) {
        Log.i("video-all-callback", "onClickResume -- " + print(objects));
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        Log.i("video-all-callback", "onClickResumeFullscreen -- " + print(objects));
    }


    @Override
    public void onClickSeekbar(String url, Object... objects) {
        Log.i("video-all-callback", "onClickSeekbar -- " + print(objects));
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
        Log.i("video-all-callback", "onClickSeekbarFullscreen -- " + print(objects));
    }


    @Override
    public void onAutoComplete(String url, Object... objects) {
        Log.i("video-all-callback", "onAutoComplete -- " + print(objects));
    }


    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        Log.i("video-all-callback", "onEnterFullscreen -- " + print(objects));
    }


    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        Log.i("video-all-callback", "onQuitFullscreen -- " + print(objects));
    }


    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
        Log.i("video-all-callback", "onQuitSmallWidget -- " + print(objects));
    }


    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
        Log.i("video-all-callback", "onEnterSmallWidget -- " + print(objects));
    }


    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
        // The three touch-seek callbacks (volume, position, light) each log separately, with
        // whatever values arrive in objects.
        Log.i("video-all-callback", "onTouchScreenSeekVolume -- " + print(objects));
    }


    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        Log.i("video-all-callback", "onTouchScreenSeekPosition -- " + print(objects));
    }


    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
        Log.i("video-all-callback", "onTouchScreenSeekLight -- " + print(objects));
    }


    @Override
    public void onPlayError(String url, Object... objects) {
        // Playback errors are also only logged at info level; nothing here stops or retries the
        // player.
        Log.i("video-all-callback", "onPlayError -- " + print(objects));
    }


    @Override
    public void onClickStartThumb(String url, Object... objects) {
        Log.i("video-all-callback", "onClickStartThumb -- " + print(objects));
    }


    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        Log.i("video-all-callback", "onClickBlankFullscreen -- " + print(objects));
    }

    /**
     * Builds a bracketed list by string concatenation, with a comma after every element; e.g. {1,
     * "a"} gives "[1,a,]".
     */
    public static String print(Object[] objects){
        String rt = "[";
        // A null array is treated as length zero, so it yields "[]"; k is read once before the
        // loop.
        for (int i = 0, k = objects==null ? 0 : objects.length; i < k; i++) {
            // Each element goes through string concatenation, so a null element appears as the
            // text null.
            rt += objects[i] +",";
        }
        rt += "]";
        return rt;
    }
}

/*
 * Each VideoAllCallBack method here writes one info-level Android log line under the tag
 * video-all-callback, made of the callback name, " -- " and the extra objects formatted by
 * formatArgs. No callback changes player state or keeps data between calls, so the class only
 * traces the order of player events.
 */
package com.melrimex.en.ui.video;

public class VideoCallbackLogger implements com.shuyu.gsyvideoplayer.listener.VideoAllCallBack {
    /**
     * Builds a bracketed list by string concatenation, with a comma after every element including
     * the last: {"a", 2} gives "[a,2,]", and a null or empty array gives "[]"; null elements print
     * as null.
     */
    public static String formatArgs(Object[] args){
        String message = "[";
        // n is computed once, and a null array counts as length zero instead of throwing.
        for (int i = 0, n = (args == null)?0:args.length; i < n; i++) {
            // Concatenation uses String.valueOf, so each element's toString decides its text.
            message += args[i] + ",";
        }
        message += "]";
        return message;
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        // The url argument is not logged here or in any other callback; only the extra objects
        // are.
        android.util.Log.i("video-all-callback", "onAutoComplete -- " + formatArgs(objects));
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        android.util.Log.i("video-all-callback", "onClickBlank -- " + formatArgs(objects));
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        android.util.Log.i("video-all-callback", "onClickBlankFullscreen -- " + formatArgs(objects));
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        android.util.Log.i("video-all-callback", "onClickResume -- " + formatArgs(objects));
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        android.util.Log.i("video-all-callback", "onClickResumeFullscreen -- " + formatArgs(objects));
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
        android.util.Log.i("video-all-callback", "onClickSeekbar -- " + formatArgs(objects));
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
        android.util.Log.i("video-all-callback", "onClickSeekbarFullscreen -- " + formatArgs(objects));
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        android.util.Log.i("video-all-callback", "onClickStartError -- " + formatArgs(objects));
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        android.util.Log.i("video-all-callback", "onClickStartIcon -- " + formatArgs(objects));
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
        android.util.Log.i("video-all-callback", "onClickStartThumb -- " + formatArgs(objects));
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        android.util.Log.i("video-all-callback", "onClickStop -- " + formatArgs(objects));
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        android.util.Log.i("video-all-callback", "onClickStopFullscreen -- " + formatArgs(objects));
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        android.util.Log.i("video-all-callback", "onEnterFullscreen -- " + formatArgs(objects));
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
        android.util.Log.i("video-all-callback", "onEnterSmallWidget -- " + formatArgs(objects));
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // Errors are logged at info level like every other event, so filtering by log level won't
        // separate them.
        android.util.Log.i("video-all-callback", "onPlayError -- " + formatArgs(objects));
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        android.util.Log.i("video-all-callback", "onPrepared -- " + formatArgs(objects));
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        android.util.Log.i("video-all-callback", "onQuitFullscreen -- " + formatArgs(objects));
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
        android.util.Log.i("video-all-callback", "onQuitSmallWidget -- " + formatArgs(objects));
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
        // Each callback stands alone and does not depend on any other having run first.
        android.util.Log.i("video-all-callback", "onStartPrepared -- " + formatArgs(objects));
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
        android.util.Log.i("video-all-callback", "onTouchScreenSeekLight -- " + formatArgs(objects));
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        android.util.Log.i("video-all-callback", "onTouchScreenSeekPosition -- " + formatArgs(objects));
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
        android.util.Log.i("video-all-callback", "onTouchScreenSeekVolume -- " + formatArgs(objects));
    }
}

/*
 * Player callback for VideoPlayActivity that builds on the logging base. A start-icon click
 * notifies the activity, and preparation configures orientation and marks the activity as playing.
 * Fullscreen entry and exit manage a watermark overlay. The activity's fullScreenWaterMarkView
 * field carries that overlay from onEnterFullscreen to onQuitFullscreen, so quitting removes
 * exactly the view that entering added.
 */
package com.melrimex.en.ui.video;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrimex.teacher.SoundConfig;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import org.torbevo.core.CoreUtils;

/**
 * Callback for VideoPlayActivity: it puts a watermark over fullscreen playback and takes it off on
 * exit, except when SoundConfig.studentSide is set.
 */
class VideoPlayActivityCallback extends VideoCallbackLogger
{
    final VideoPlayActivity activity;

    VideoPlayActivityCallback(VideoPlayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClickStartIcon(String s, Object... objects)
    {
        super.onClickStartIcon(s, objects);
        activity.onVideoStart();
    }

    @Override
    public void onEnterFullscreen(String s, Object... objects)
    {
        super.onEnterFullscreen(s, objects);

        if(!SoundConfig.studentSide){
            //添加水印到全屏
            ViewGroup vp =  (CommonUtil.scanForActivity(activity)  ).findViewById(Window.ID_ANDROID_CONTENT);
            // Any overlay left from an earlier entry is removed first, so entering fullscreen
            // twice never stacks two watermarks.
            if(activity.fullScreenWaterMarkView != null){
                vp.removeView(activity.fullScreenWaterMarkView);
                activity.fullScreenWaterMarkView = null;
            }

            TextView textView = new TextView(activity);
            textView.setTextColor(CoreUtils.parseColor("#88ffffff"));
            // -2 is WRAP_CONTENT for both sides, and CENTER gravity places the text in the middle
            // of the content view.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
            lp.gravity = Gravity.CENTER;
            vp.addView(textView, lp);
            textView.setRotation(15);
            textView.setTextSize(17);
            String waterMark = activity.getWaterMark();
            // The TextView is added and tracked even when the watermark is blank, so quitting
            // still removes it; it simply shows no text.
            if(CoreUtils.isNotBlank(waterMark)) textView.setText(waterMark);
            activity.fullScreenWaterMarkView = textView;
        }
    }

    @Override
    public void onPrepared(String s, Object... objects)
    {
        super.onPrepared(s, objects);
        if (activity.orientationUtils == null) {
            throw new NullPointerException("initVideo() or initVideoBuilderMode() first");
        }
        // Orientation handling is enabled only if detail auto-rotate is on and auto-full-with-size
        // is off.
        activity.orientationUtils.setEnable(activity.getDetailOrientationRotateAuto() && !activity.isAutoFullWithSize());
        activity.isPlay = true;
    }

    @Override
    public void onQuitFullscreen(String s, Object... objects)
    {
        super.onQuitFullscreen(s, objects);
        Log.i("video-all-callback", "onQuitFullscreen -- " + formatArgs(objects));
        if (activity.orientationUtils != null) {
            activity.orientationUtils.backToProtVideo();
        }

        if(!SoundConfig.studentSide){
            //删除全屏水印
            ViewGroup vp =  (CommonUtil.scanForActivity(activity)  ).findViewById(Window.ID_ANDROID_CONTENT);
            if(activity.fullScreenWaterMarkView != null){
                vp.removeView(activity.fullScreenWaterMarkView);
                activity.fullScreenWaterMarkView = null;
            }
        }
    }

}

/*
 * Drives the playback display of TestVideoViewActivity4. Each message 0 copies the position and
 * duration into the two time labels and the seek bar, then reposts itself 500 ms later. This forms
 * a loop that other classes stop by removing message 0. Other message codes are ignored.
 */
package com.melrimex.en.test.video;

import android.os.Handler;
import android.os.Message;

class PlaybackProgressHandler extends Handler {
    final TestVideoViewActivity4 activity;

    PlaybackProgressHandler(final TestVideoViewActivity4 activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case 0:
                int current = activity.videoView.getCurrentPosition();//得到当前播放时间
                int total = activity.videoView.getDuration();//得到当前视频长度

                activity.formatTime(activity.time_current_tv, (long) current);
                activity.formatTime(activity.time_total_tv, (long) total);

                // The seek bar works in milliseconds because its max is the duration, so
                // ProgressSeekBarListener can pass its progress straight to seekTo.
                activity.play_seek.setMax(total);
                activity.play_seek.setProgress(current);
                //每隔500毫秒发送消息，循环给进度条时间赋值
                activity.UIHandler.sendEmptyMessageDelayed(0, 500);
                break;
        }
    }
}

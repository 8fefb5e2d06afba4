/*
 * A custom video player screen. onCreate finds the views, wires listener classes that each hold
 * this activity, then starts the remote video and the progress loop driven by message 0 on
 * UIHandler. The package-private fields are the shared state those listeners read and write.
 * Vertical swipes go through changeBrightness and changeVolume, the two seek bars control position
 * and stream volume, and orientation changes resize the video. onPause, onResume and onDestroy
 * stop or restart the loop.
 */
package com.melrimex.en.test.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melrimex.teacher.R;
import com.app.core.prompt.ToastUtils;
import org.torbevo.core.CoreUtils;

public class TestVideoViewActivity4 extends AppCompatActivity {

    AudioManager audioManager;
    VideoView videoView;
    View slide_controller;
    LinearLayout controller_bar;
    ImageView pause_img;
    TextView time_current_tv;
    TextView time_total_tv;
    SeekBar volumn_seek;
    SeekBar play_seek;
    ImageView screen_img;
    /**
     * Set on each ACTION_MOVE by VideoTouchListener; true when that step moved more vertically
     * than horizontally.
     */
    boolean isAdjust = false;
    int threashold = 54;
    private int screenHeight;
    private int screenWidth;
    /**
     * The last brightness written to the window, kept between 0.01 and 1.
     */
    float mBrightness;
    /**
     * Coordinates of the previous touch event. Because they are updated on every event, each swipe
     * step is measured from the last event, not from the touch-down point.
     */
    float lastX;
    float lastY;
    private RelativeLayout video_view_container;

    /**
     * Built during field initialization on the main thread, so messages run on the UI thread.
     * Message 0 is the only code its handler acts on.
     */
    Handler UIHandler = new PlaybackProgressHandler(this);

    //根据两点坐标，计算手指上下滑动距离对亮度的影响
    final void changeBrightness(float movement){
        // Adds a swipe distance to the window's brightness and resizes the overlay bar to match.
        Window localWindow = getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        // screenBrightness is -1 when the window follows the system setting, so the first swipe
        // starts from the system brightness instead.
        mBrightness = localLayoutParams.screenBrightness;
        if (mBrightness < 0) {
            mBrightness = Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
        }
        // A swipe of the full screen height changes brightness by one third. For example, 600 px
        // up on an 1800 px screen gives 600/1800/3 ≈ 0.11.
        float k = movement / screenHeight / 3;
        mBrightness += k;

        // The floor is 0.01 rather than 0 to keep the value positive, since a negative
        // screenBrightness means following the system setting again.
        if(mBrightness > 1){mBrightness = 1;}
        if(mBrightness < 0.01){mBrightness = (float) 0.01;}

        localLayoutParams.screenBrightness = mBrightness;
        // Changes to the params object take effect only once they are set back on the window.
        getWindow().setAttributes(localLayoutParams);

        ImageView iv_slide_controller = findViewById(R.id.iv_slide_controller);
        ImageView iv_slide_controller_background = findViewById(R.id.iv_slide_controller_background);
        ImageView iv_slide_controller_progress = findViewById(R.id.iv_slide_controller_progress);
        TextView tv_slide_controller = findViewById(R.id.tv_slide_controller);
        iv_slide_controller.setImageResource(R.drawable.ic_brightness);

        ViewGroup.LayoutParams layoutParams = iv_slide_controller_progress.getLayoutParams();
        // The bar fills 94 dp at full brightness, so 0.5 gives a 47 dp width (converted to
        // pixels).
        layoutParams.width = (int) (CoreUtils.dp2px(94) * mBrightness);
        iv_slide_controller_progress.setLayoutParams(layoutParams);
    }

    //根据两点坐标，计算手指上下滑动距离对声音的影响
    final void changeVolume(float movement) {
        // Turns a swipe distance into a music-stream volume change and mirrors it on the volume
        // seek bar and the overlay.
        int mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 获取系统最大音量
        int mCurrentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); // 获取当前值

        // The step is the fraction of screen height times three times the max volume, truncated.
        // For example, max 15 with 300 px on 1800 px gives 300/1800*15*3 = 7.5, which becomes 7.
        float k = movement/ screenHeight;
        int pos = mCurrentVolume + (int) (k *mMaxVolume *3);
        // Only the lower bound is clamped here.
        if(pos < 0){pos = 0;}
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, pos, 0);//不显示系统音量进度条
        // This fires VolumeSeekBarListener.onProgressChanged, which writes the same value to the
        // stream again.
        volumn_seek.setProgress(pos);//同时实时改变seekBar的进度

        ImageView iv_slide_controller = findViewById(R.id.iv_slide_controller);
        ImageView iv_slide_controller_background = findViewById(R.id.iv_slide_controller_background);
        ImageView iv_slide_controller_progress = findViewById(R.id.iv_slide_controller_progress);
        TextView tv_slide_controller = findViewById(R.id.tv_slide_controller);
        iv_slide_controller.setImageResource(R.drawable.ic_volumn);

        ViewGroup.LayoutParams layoutParams = iv_slide_controller_progress.getLayoutParams();
        // The fill is proportional to volume. For example, 7 of 15 gives 94 dp × 7/15 ≈ 43.9 dp.
        layoutParams.width = (int) (CoreUtils.dp2px(94) * (float)pos / mMaxVolume);
        iv_slide_controller_progress.setLayoutParams(layoutParams);
    }

    //把毫秒数转成指定时间格式文字，例如：09:00
    final void formatTime(TextView view, long milliseconds) {
        // Fractions of a second are dropped. For example, 3,725,000 ms becomes 3725 s, which is 1
        // h 2 min 5 s and shows "01:02:05", while 65,000 ms shows "01:05".
        long value = milliseconds/1000;
        long hour = value/3600;
        long min = (value%3600)/60;
        long second = value%60;
        String ms = "";
        if (hour!=0) {
            ms = String.format("%02d:%02d:%02d", hour, min, second);
        }else{
            ms = String.format("%02d:%02d", min, second);
        }
        view.setText(ms);
    }

    /**
     * Requires videoView to be assigned already, because the last step attaches the touch listener
     * to it; onCreate sets it before calling this.
     */
    private void init() {
        initSize();//initSize要在最前面

        audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        slide_controller = findViewById(R.id.slide_controller);
        // Starts hidden; VideoTouchListener shows it during vertical swipes and hides it when the
        // finger lifts.
        slide_controller.setVisibility(View.GONE);
        controller_bar = findViewById(R.id.controller_bar);
        pause_img = findViewById(R.id.pause_img);
        screen_img = findViewById(R.id.screen_img);
        time_current_tv = findViewById(R.id.time_current_tv);
        time_total_tv = findViewById(R.id.time_total_tv);
        volumn_seek = findViewById(R.id.volumn_seek);
        play_seek = findViewById(R.id.play_seek);
        video_view_container = findViewById(R.id.video_view_container);

        // Each listener holds this activity and uses its fields directly, so those fields must be
        // set before any event can arrive.
        pause_img.setOnClickListener(new PlayPauseClickListener(this));
        play_seek.setOnSeekBarChangeListener(new ProgressSeekBarListener(this));

        int mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 获取系统最大音量
        int pos = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); // 获取当前值
        // The seek bar uses the stream's own index range, so progress maps one-to-one onto volume.
        volumn_seek.setMax(mMaxVolume);
        volumn_seek.setProgress(pos);
        volumn_seek.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));

        screen_img.setOnClickListener(new ScreenOrientationClickListener(this));

        //播放视频时，触摸右屏手指上下滑动改变音量，触摸左屏手指上下滑动改变亮度
        videoView.setOnTouchListener(new VideoTouchListener(this));
    }

    private void initSize(){
        // These dimensions are read only here, from init, so the swipe scaling keeps the pixel
        // size measured at creation.
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
    }

    //设置videoView及其容器的宽和高
    private void setVideoViewScale(int width, int height) {
        // -1 is MATCH_PARENT. The container is resized together with the video so that it does not
        // clip or pad it.
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        videoView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = video_view_container.getLayoutParams();
        layoutParams2.width = width;
        layoutParams2.height = height;
        video_view_container.setLayoutParams(layoutParams2);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back returns to portrait instead of leaving the screen.
        if(isFullScreen){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            super.onBackPressed();
        }
    }

    //监听屏幕旋转
    boolean isFullScreen = false;
    /**
     * This callback runs when the activity handles orientation changes itself instead of being
     * recreated.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This reads the resources' configuration, which already reflects the new orientation at
        // this point.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            setVideoViewScale(-1, -1);
            ToastUtils.showMessage("横屏了");
            isFullScreen = true;
            screen_img.setImageResource(R.drawable.partscreen);
            //设置activity为全屏模式
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else{
            // Portrait shows the video as a full-width strip 240 dp tall.
            setVideoViewScale(-1, CoreUtils.dp2px(240));
            ToastUtils.showMessage("竖屏了");
            isFullScreen = false;
            screen_img.setImageResource(R.drawable.fullscreen);
            //设置activity为非全屏模式
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_test_video_view4);
        videoView = findViewById(R.id.video_view);
        // init runs before the URI is set, so the listeners and seek bars exist by the time
        // playback starts.
        init();
        videoView.setVideoURI(Uri.parse("http://videos.example/video/1577847262468_cps.mp4"));
        videoView.start();
        // Starts the 500 ms refresh loop handled by PlaybackProgressHandler.
        UIHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, so no refresh touches the views after
        // destruction.
        UIHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Halts the loop. onResume, PlayPauseClickListener or ProgressSeekBarListener restart it.
        UIHandler.removeMessages(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the loop stopped in onPause, keeping only one message 0 pending.
        UIHandler.removeMessages(0);
        UIHandler.sendEmptyMessage(0);
    }
}

/*
 * Base player screen that overlays a text watermark on a video player. onCreate2 reads the "url"
 * and "thumbUrl" extras and calls initVideo only when url is not blank. Subclasses such as
 * TrainVideoActivity call initVideo later, once their data arrives. initVideo looks up the player,
 * prepares a disabled OrientationUtils, sets the fullscreen button, writes the watermark and
 * applies options from getGSYVideoOptionBuilder. The lifecycle, rotation and back handlers forward
 * to the player and OrientationUtils. Each returns early while detail_player is still null, that
 * is, before initVideo has found a player.
 */
package com.melrimex.en.ui.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.en.ui.MyBaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.view.imageview.MyRoundCornerDraweeView;

/**
 * 带水印的视频播放
 * 把视频链接和水印通过intent传进来
 */
public class VideoPlayActivity extends MyBaseActivity {
    /**
     * Read by onDestroy and onConfigurationChanged; this class never assigns it.
     */
    protected boolean isPlay;
    /**
     * Set true in onPause and false in onResume, so rotation is ignored while the screen is
     * paused.
     */
    protected boolean isPause;
    /**
     * Null until initVideo succeeds. Most overrides test this field first.
     */
    SampleControlVideo detail_player;

    protected OrientationUtils orientationUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_video_play_tmpl;
    }

    @Override
    protected boolean enableSlideBack() {
        return false;
    }

    public void clickForFullScreen() {

    }

    /**
     * 是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏
     **/
    public boolean isAutoFullWithSize() {
        return false;
    }

    /**
     * 旋转逻辑
     **/
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    public void showFull() {
        if (detail_player == null) return;
        // getIsLand() of 1 is treated as already landscape. Otherwise the screen rotates first,
        // then the player enters window fullscreen.
        if (orientationUtils.getIsLand() != 1) {
            //直接横屏
            orientationUtils.resolveByClick();
        }

        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        detail_player.startWindowFullscreen(this, true, true);
    }

    protected void initVideo(String url, String coverUrl) {

        // The cast requires the view from getGSYVideoPlayer to be a SampleControlVideo, or a
        // ClassCastException is thrown. A null result stops initialization, and the lifecycle
        // overrides then stay inert.
        detail_player = (SampleControlVideo) getGSYVideoPlayer();
        if(detail_player==null){
            return;
        }

        detail_player.getTitleTextView().setVisibility(View.GONE);
        detail_player.getBackButton().setVisibility(View.GONE);

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, detail_player);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        if (detail_player.getFullscreenButton() != null) {
            detail_player.getFullscreenButton().setOnClickListener(new FullScreenClickListener(this));
        }

        if (detail_player.getFullscreenButton() != null) {
            detail_player.getFullscreenButton().setOnClickListener(new StartFullscreenClickListener(this));
        }

        // When the watermark is blank, tv_mark keeps whatever text the layout gives it.
        if(!SoundConfig.studentSide){// 非调试模式才显示水印
            String text=getWaterMark();
            if(CoreUtils.isNotBlank(text)){
                TextView mark=id(R.id.tv_mark);
                mark.setText(text);
            }
        }



        // The options are applied to detail_player only after the views and listeners above are
        // set up.
        getGSYVideoOptionBuilder(url,coverUrl)
                .build(detail_player);

        detail_player.setLockClickListener(new PlayerStateListener(this));

    }

    @Override
    protected void onCreate2(View view, Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);
        String url = CoreUtils.getStringExtra(getIntent(), "url");
        String thumbUrl = CoreUtils.getStringExtra(getIntent(), "thumbUrl");
        if (CoreUtils.isNotBlank(url)) {
            initVideo(url, thumbUrl);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if(detail_player==null){
            return;
        }

        detail_player.getCurrentPlayer().onVideoPause();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(true);
        }
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(detail_player==null){
            return;
        }

        detail_player.getCurrentPlayer().onVideoResume();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(false);
        }
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(detail_player==null){
            return;
        }

        // The current player is released only if playback was marked as started.
        if (isPlay) {
            detail_player.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(detail_player==null){
            return;
        }

        // The player handles the rotation only while playing and not paused. Auto-rotation is
        // switched off again in every case.
        if (isPlay && !isPause) {
            detail_player.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
        orientationUtils.setEnable(false);
    }

    @Override
    public void onBackPressed() {
        if(detail_player==null){
            super.onBackPressed();
            return;
        }

        // Back first restores portrait. If the player was in window fullscreen, leaving it uses up
        // this press. Otherwise the activity handles back as usual.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        super.onBackPressed();
    }

    /**
     * Empty or null arguments become safe strings under the keys that onCreate2 and getWaterMark
     * read.
     */
    public static Intent getStartIntent(Context context, String url, String thumbUrl, String watermark) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("url", CoreUtils.toStringSafe(url));
        intent.putExtra("thumbUrl", CoreUtils.toStringSafe(thumbUrl));
        intent.putExtra("waterMark", CoreUtils.toStringSafe(watermark));
        return intent;
    }

    // 默认从Intent参数获取，子类可重写
    protected String getWaterMark() {
        return CoreUtils.getStringExtra(getIntent(), "waterMark");
    }

    public GSYVideoOptionBuilder getGSYVideoOptionBuilder(String url, String coverUrl) {
        // A new rounded cover view is built on every call, and ImageLoader fills it from coverUrl.
        ImageView imageView = new MyRoundCornerDraweeView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(this, imageView, coverUrl);

        // Plays and caches at once, with a blank title. Touch gestures are on, auto-rotation and
        // landscape lock are off, and fullscreen can be locked. Player events go to
        // VideoPlayActivityCallback.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setVideoAllCallBack(new VideoPlayActivityCallback(this));
    }


    /**
     * Empty hook; TrainVideoActivity overrides it to count plays.
     */
    protected void onVideoStart() {
    }

    /**
     * 获取播放器的对象
     * */
    public StandardGSYVideoPlayer getGSYVideoPlayer(){
        return  findViewById(R.id.detail_player);
    }


    View fullScreenWaterMarkView = null;
    /**
     * Measures the view at exactly width by height and lays it out at the origin. It then draws
     * the view onto a transparent ARGB_8888 bitmap of that size. For example, 1080 by 200 gives a
     * 1080x200 bitmap of about 864,000 bytes at 4 bytes per pixel.
     */
    public static Bitmap createBitmap3(View view, int width, int height) {
        int widthMS = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightMS = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(widthMS, heightMS);//测量
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.TRANSPARENT);
        view.draw(c);

        return bitmap ;
    }

}

/*
 * Plays one video url in a GSY player view taken from the fragment layout. newFragment puts the
 * url into the arguments, onCreate2 reads it back, and initVideo finds the player, hides its title
 * and back button, creates a disabled OrientationUtils, hooks the fullscreen button and lock
 * listener, and applies the option builder. Visibility changes pause and resume playback, back
 * presses leave window fullscreen first, and onDestroy2 releases the player; each of these hooks
 * returns early while detail_player is null.
 */
package com.melrimex.en.ui.video;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.melrimex.teacher.R;
import com.app.core.BaseFragment;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.torbevo.view.imageview.MyRoundCornerDraweeView;

public class VideoPlayFragment extends BaseFragment {
    /**
     * Gates forwarding of configuration changes and the player release in onDestroy2.
     */
    protected boolean isPlay;
    /**
     * Set by onPageVisibleChanged: true while the page is hidden, false while it is visible.
     */
    protected boolean isPause;
    private String url;

    /**
     * Stores the url under the key "url", which onCreate2 reads back; creating the fragment here
     * keeps getArguments() non-null.
     */
    public static VideoPlayFragment newFragment(Context context, String url){
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId(){
        return R.layout.frag_video_play_tmpl;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);
        url = getArguments().getString("url");
        // initVideo must run after url is read, since the option builder it applies uses url.
        initVideo();
    }


    /**
     * 是否需要默认旋转
     */
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    /**
     * 页面可见时恢复播放，不可见时暂停
     */
    @Override
    protected void onPageVisibleChanged(boolean visible, boolean first, @Nullable Bundle bundle) {
        super.onPageVisibleChanged(visible, first, bundle);
        // detail_player is null until initVideo runs or when no player view was found, and then
        // nothing player-related happens.
        if(detail_player == null) return;
        if(visible){
            detail_player.getCurrentPlayer().onVideoResume();
            if (orientationUtils != null) {
                orientationUtils.setIsPause(false);
            }
            isPause = false;
        }else{
            detail_player.getCurrentPlayer().onVideoPause();
            if (orientationUtils != null) {
                orientationUtils.setIsPause(true);
            }
            isPause = true;
        }
    }

    /**
     * 配置切换屏幕的监听
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if(detail_player == null) return;
        // The player only reacts to rotation while it is playing and not paused.
        if (isPlay && !isPause) {
            detail_player.onConfigurationChanged(getActivity2(), newConfig, orientationUtils, true, true);
        }
        // Rotation is turned off after every configuration change, whether or not the player
        // handled it.
        orientationUtils.setEnable(false);
    }

    @Override
    public boolean onBackPressedSupport() {
        if(detail_player == null) return super.onBackPressedSupport();
        // Portrait is restored before the fullscreen check; a true result from backFromWindowFull
        // consumes the back press, otherwise the base class handles it.
        if(orientationUtils != null)
            orientationUtils.backToProtVideo();
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(getActivity2())) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        if(detail_player == null) return;
        // The player is released only when isPlay is set, while the orientation listener is
        // released either way.
        if (isPlay) {
            detail_player.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    SampleControlVideo detail_player;
    protected OrientationUtils orientationUtils;
    public void initVideo(){
        // The cast fails with ClassCastException if the detail_player view is not a
        // SampleControlVideo.
        detail_player = (SampleControlVideo) getGSYVideoPlayer();
        if(detail_player == null) return;

        detail_player.getTitleTextView().setVisibility(View.GONE);
        detail_player.getBackButton().setVisibility(View.GONE);

        //增加旋转
        orientationUtils = new OrientationUtils(getActivity2(), detail_player);
        //设置旋转
        orientationUtils.setEnable(false);

        if (detail_player.getFullscreenButton() != null) {
            detail_player.getFullscreenButton().setOnClickListener(new ShowFullClickListener(this));
        }

        // setOnClickListener keeps only the latest listener, so StartFullscreenClickListener2 is
        // the one the fullscreen button ends up with.
        if (detail_player.getFullscreenButton() != null) {
            detail_player.getFullscreenButton().setOnClickListener(new StartFullscreenClickListener2(this));
        }

        getGSYVideoOptionBuilder().build(detail_player);

        // FocusChangeListener receives the player's lock-control clicks.
        detail_player.setLockClickListener(new FocusChangeListener(this));
    }

    public  void clickForFullScreen(){
    }

    /**
     * 是否启动旋转横屏，true表示启动
     */
    public boolean isAutoFullWithSize() {
        return false;
    }

    /**
     * 切换到横屏并进入全屏
     */
    public void showFull(){
        if(detail_player == null) return;
        // resolveByClick runs only when getIsLand() does not return 1; window fullscreen starts
        // either way.
        if (orientationUtils.getIsLand() != 1) {
            //直接横屏
            orientationUtils.resolveByClick();
        }
        detail_player.startWindowFullscreen(getActivity2(), true, true);
    }

    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return (StandardGSYVideoPlayer) id(R.id.detail_player);
    }

    public com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder getGSYVideoOptionBuilder() {

        // A new thumbnail view is made on every call to this builder method.
        MyRoundCornerDraweeView imageView = new MyRoundCornerDraweeView(getActivity2());

        return new com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(url)
                .setCacheWithPlay(true) //是否边播放边缓存
                .setVideoTitle(" ")
                .setIsTouchWiget(true)  //是否可以滑动调整
                .setRotateViewAuto(false)//传感器一半的旋转都会设定为横屏
                .setLockLand(false)//横屏是否设定为横向
                .setShowFullAnimation(true) //点击全屏动画
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setVideoAllCallBack(new VideoFragmentCallback(this));
    }
}

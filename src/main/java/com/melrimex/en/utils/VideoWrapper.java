/*
 * Wraps one inline GSY video player for a list item. The constructor builds a rounded cover
 * thumbnail, configures the player through GSYVideoOptionBuilder, hides its title and back button,
 * and routes the fullscreen button to a landscape fullscreen window. A callback object keeps three
 * flags (isRelease, isPlay, isPause) in step with prepare, completion, stop and resume events, and
 * the getters expose them so callers can ask about this item's playback state. play() starts
 * playback directly, and the flags change only later, when the callbacks fire.
 */
package com.melrimex.en.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.melrimex.en.ui.video.MyDefaultVideoAllCallback;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

import org.torbevo.glide.Glides;
import org.torbevo.view.imageview.MyRoundCornerImageView;

public class VideoWrapper {
    /**
     * The same play tag is given to every wrapper's player through setPlayTag.
     */
    public static final String TAG = "RecyclerView2List";
    GSYVideoOptionBuilder gsyVideoOptionBuilder;
    StandardGSYVideoPlayer gsyVideoPlayer;
    private boolean isPlay;
    private boolean isPause;
    private int position;
    /**
     * Starts true, so the player counts as released until onPrepared clears the flag;
     * onAutoComplete sets it again.
     */
    private boolean isRelease = true;

    public VideoWrapper(final Activity activity, StandardGSYVideoPlayer gsyVideoPlayer, int corner, String videoUrl, String videoCoverUrl, int position) {
        isPlay = false;
        isPause = false;
        this.position = position;

        // The cover is created here and handed to the builder as the thumbnail. Its corner radius
        // comes from the corner argument, and Glides loads videoCoverUrl into it.
        MyRoundCornerImageView coverImage = new MyRoundCornerImageView(activity);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverImage.setCorner(corner);

        Glides.setImageUri(activity, coverImage, videoCoverUrl);
        this.gsyVideoPlayer = gsyVideoPlayer;
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // This map is sent as request headers through setMapHeadData, together with videoUrl.
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setThumbImageView(coverImage)
                .setUrl(videoUrl)
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(TAG)
                .setMapHeadData(header)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(new MyDefaultVideoAllCallback() {
                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                        // Releases every GSY video before the superclass handles the start click,
                        // so a video that is already playing is released before this one starts.
                        GSYVideoManager.releaseAllVideos();
                        super.onClickStartIcon(url, objects);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        VideoWrapper.this.gsyVideoPlayer.isIfCurrentIsFullscreen();
                        // Preparation marks the wrapper as live and playing. isPause is left as it
                        // is here and is cleared only by resume or completion.
                        isRelease = false;
                        isPlay = true;
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // Natural completion puts all three flags back to the state a freshly
                        // built wrapper has.
                        isRelease = true;
                        isPlay = false;
                        isPause = false;
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        super.onClickStop(url, objects);
                        // A stop click counts as a pause. isPlay stays true, so a paused item
                        // reports both isPlay and isPause as true.
                        isPause = true;
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        super.onClickResume(url, objects);
                        isPause = false;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                    }
                })
                .build(this.gsyVideoPlayer);

        this.gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        this.gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

        // Replaces the player's own fullscreen handling with resolveFullBtn, which opens the
        // fullscreen window for the given activity.
        this.gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveFullBtn(activity, VideoWrapper.this.gsyVideoPlayer);
            }
        });
    }

    public boolean isRelease() {
        return isRelease;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public boolean isPause() {
        return isPause;
    }

    /**
     * 直接开始播放
     */
    public void play() {
        // Does not touch the flags; isPlay becomes true only when onPrepared fires.
        gsyVideoPlayer.startPlayLogic();
    }

    /**
     * 全屏，播放模式
     */
    private void resolveFullBtn(final Activity activity, final StandardGSYVideoPlayer gsyVideoPlayer) {
        //直接横屏
        gsyVideoPlayer.startWindowFullscreen(activity, true, true);
    }
}

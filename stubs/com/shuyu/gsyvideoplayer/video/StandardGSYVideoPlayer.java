/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer), which no
 * registry reached here serves; the library's own decoder core is replaced by android.widget.VideoView,
 * so the player really plays. A FrameLayout holding:
 * - the VideoView; over it the cover (setThumbImageView), shown until the video is prepared and
 *   again after the end, an error or release(); a tap on it starts the video;
 * - a top bar with the back button and the title (setUp's title);
 * - the start button (play / pause / resume), the full-screen button and, in full screen with
 *   setNeedLockFull(true), a lock button that locks the controls.
 * setUp: url and HTTP headers go to VideoView.setVideoURI(uri, headers). No cache is kept: the video
 * is always streamed, whatever cacheWithPlay says.
 * startPlayLogic(): becomes GSYVideoManager's current player (the one before is released), prepares
 * and plays. Callbacks fired: onStartPrepared, onPrepared, onAutoComplete, onPlayError,
 * onClickStartIcon / onClickStartError / onClickStartThumb, onClickStop(Fullscreen),
 * onClickResume(Fullscreen), onEnterFullscreen, onQuitFullscreen, onTouchScreenSeekPosition.
 * setIsTouchWiget(true): a horizontal swipe over the video seeks (always on in full screen, as in
 * the library), unless the controls are locked.
 * startWindowFullscreen(context, actionBar, statusBar): the player itself moves into the window's
 * content view over the screen, hiding the action bar / status bar when asked; setLockLand(true)
 * turns the screen to landscape, setRotateViewAuto(true) lets the sensor choose the side (or any
 * side without lockLand); setShowFullAnimation(true) fades it in. The back button (shown in full
 * screen) puts it back where it was. setPlayTag / setPlayPosition are kept to tell list rows apart.
 * onVideoPause / onVideoResume follow the screen's lifecycle; onConfigurationChanged enters full
 * screen when the screen turns to landscape and leaves it in portrait; the lock button also tells
 * setLockClickListener's listener; setSeekRatio divides the swipe seek.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected VideoView mVideoView;
    protected FrameLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mStartButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;

    protected String mUrl;
    protected Map<String, String> mMapHeadData;
    protected String mTitle = "";
    protected boolean mCacheWithPlay;
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    protected float mSeekRatio = 1;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    // public here (protected in the library), as the app's player controls are classes of their own
    /** true once the video was prepared (has played) */
    public boolean mHadPlay;
    /** rotation of the video picture in degrees, as the video gives it */
    public int mRotate;
    /** the view the picture is drawn on */
    public View mTextureView;

    // where the player stood before full screen, to go back there
    private ViewGroup mNormalParent;
    private int mNormalIndex;
    private ViewGroup.LayoutParams mNormalParams;
    private int mNormalOrientation;
    private boolean mHidStatusBar, mHidActionBar;
    private int mNormalBackVisibility, mNormalTitleVisibility;

    private float mDownX;
    private boolean mSeeking;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(-1, -1, Gravity.CENTER));
        mTextureView = mVideoView;
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                onVideoPrepared();
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoCompleted();
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                onVideoError(what, extra);
                return true;
            }
        });

        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(-1, -1));
        mThumbImageViewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLockCurScreen) return;
                if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                    fire("onClickStartThumb");
                    startPlayLogic();
                }
            }
        });

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen && !mLockCurScreen) {
                    clearFullscreenLayout();
                }
            }
        });
        top.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(-1, -2, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        addView(mStartButton, new LayoutParams(-2, -2, Gravity.CENTER));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mFullscreenButton, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.RIGHT));

        mLockScreen = new ImageView(context);
        mLockScreen.setImageResource(android.R.drawable.ic_lock_lock);
        mLockScreen.setVisibility(GONE);
        mLockScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLockCurScreen = !mLockCurScreen;
                int controls = mLockCurScreen ? INVISIBLE : VISIBLE;
                mStartButton.setVisibility(controls);
                mFullscreenButton.setVisibility(controls);
                mBackButton.setVisibility(controls);
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLockCurScreen);
                }
            }
        });
        addView(mLockScreen, new LayoutParams(-2, -2, Gravity.CENTER_VERTICAL | Gravity.LEFT));
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mUrl = url;
        mCacheWithPlay = cacheWithPlay;
        mMapHeadData = mapHeadData;
        mTitle = title == null ? "" : title;
        mTitleTextView.setText(mTitle);
        return true;
    }

    public void setThumbImageView(View view) {
        mThumbImageView = view;
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(-1, -1));
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    /**
     * A swipe over the whole width seeks by the duration divided by this.
     */
    public void setSeekRatio(float seekRatio) {
        mSeekRatio = seekRatio <= 0 ? 1 : seekRatio;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    /**
     * The player that shows the video now; this one also in full screen, as it moves there itself.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /**
     * Pauses a playing video (the screen goes away).
     */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mVideoView.pause();
            mCurrentState = CURRENT_STATE_PAUSE;
            mStartButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    /**
     * Goes on with a paused video.
     */
    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mVideoView.start();
            mCurrentState = CURRENT_STATE_PLAYING;
            mStartButton.setImageResource(android.R.drawable.ic_media_pause);
        }
    }

    /**
     * The screen turned: landscape enters full screen, portrait leaves it (and turns the
     * orientation helper on again).
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            if (mIfCurrentIsFullscreen) {
                backFromFull(activity);
            }
            if (orientationUtils != null) {
                orientationUtils.setEnable(true);
            }
        }
    }

    /**
     * Leaves full screen; false when it was not in full screen.
     */
    public boolean backFromFull(Context context) {
        if (!mIfCurrentIsFullscreen) return false;
        clearFullscreenLayout();
        return true;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /**
     * Prepares the url given to setUp and plays it as soon as it is prepared.
     */
    public void startPlayLogic() {
        GSYVideoManager.setCurrent(this);
        mCurrentState = CURRENT_STATE_PREPAREING;
        fire("onStartPrepared");
        Uri uri = Uri.parse(mUrl == null ? "" : mUrl);
        if (mMapHeadData == null || mMapHeadData.isEmpty()) {
            mVideoView.setVideoURI(uri);
        } else {
            mVideoView.setVideoURI(uri, mMapHeadData);
        }
        mVideoView.start();
    }

    /**
     * Stops playback and shows the cover again.
     */
    public void release() {
        GSYVideoManager.clearCurrent(this);
        mVideoView.stopPlayback();
        mCurrentState = CURRENT_STATE_NORMAL;
        showCover();
    }

    private void clickStartIcon() {
        if (mLockCurScreen) return;
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                mVideoView.pause();
                mCurrentState = CURRENT_STATE_PAUSE;
                mStartButton.setImageResource(android.R.drawable.ic_media_play);
                fire(mIfCurrentIsFullscreen ? "onClickStopFullscreen" : "onClickStop");
                break;
            case CURRENT_STATE_PAUSE:
                fire(mIfCurrentIsFullscreen ? "onClickResumeFullscreen" : "onClickResume");
                mVideoView.start();
                mCurrentState = CURRENT_STATE_PLAYING;
                mStartButton.setImageResource(android.R.drawable.ic_media_pause);
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                fire(mCurrentState == CURRENT_STATE_ERROR ? "onClickStartError" : "onClickStartIcon");
                startPlayLogic();
        }
    }

    private void onVideoPrepared() {
        // a VideoView prepares again after it moved between parents; only the first one counts
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        mCurrentState = CURRENT_STATE_PLAYING;
        mHadPlay = true;
        mThumbImageViewLayout.setVisibility(GONE);
        mStartButton.setImageResource(android.R.drawable.ic_media_pause);
        fire("onPrepared");
    }

    private void onVideoCompleted() {
        GSYVideoManager.clearCurrent(this);
        mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
        showCover();
        fire("onAutoComplete");
    }

    private void onVideoError(int what, int extra) {
        GSYVideoManager.clearCurrent(this);
        mVideoView.stopPlayback();
        mCurrentState = CURRENT_STATE_ERROR;
        showCover();
        fire("onPlayError", what, extra);
    }

    private void showCover() {
        mThumbImageViewLayout.setVisibility(VISIBLE);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /**
     * Moves this player over the whole window. actionBar / statusBar: hide the action bar / the
     * status bar while in full screen.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        if (mIfCurrentIsFullscreen || activity == null || !(getParent() instanceof ViewGroup)) return this;
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
        int position = mVideoView.getCurrentPosition();

        mNormalParent = (ViewGroup) getParent();
        mNormalIndex = mNormalParent.indexOfChild(this);
        mNormalParams = getLayoutParams();
        mNormalOrientation = activity.getRequestedOrientation();
        mNormalBackVisibility = mBackButton.getVisibility();
        mNormalTitleVisibility = mTitleTextView.getVisibility();
        mNormalParent.removeView(this);

        mHidStatusBar = statusBar;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mHidActionBar = actionBar;
        if (actionBar) {
            showActionBar(activity, false);
        }
        if (mLockLand) {
            activity.setRequestedOrientation(mRotateViewAuto ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (mRotateViewAuto) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(-1, -1));
        mIfCurrentIsFullscreen = true;
        mBackButton.setVisibility(VISIBLE);
        mTitleTextView.setVisibility(VISIBLE);
        mLockScreen.setVisibility(mNeedLockFull ? VISIBLE : GONE);
        if (mShowFullAnimation) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(300).start();
        }
        resumeAfterMove(playing, position);
        fire("onEnterFullscreen");
        return this;
    }

    private void clearFullscreenLayout() {
        Activity activity = findActivity(getContext());
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
        int position = mVideoView.getCurrentPosition();
        ((ViewGroup) getParent()).removeView(this);
        if (activity != null) {
            if (mHidStatusBar) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (mHidActionBar) {
                showActionBar(activity, true);
            }
            activity.setRequestedOrientation(mNormalOrientation);
        }
        mNormalParent.addView(this, Math.min(mNormalIndex, mNormalParent.getChildCount()), mNormalParams);
        mIfCurrentIsFullscreen = false;
        mLockCurScreen = false;
        mLockScreen.setVisibility(GONE);
        mBackButton.setVisibility(mNormalBackVisibility);
        mTitleTextView.setVisibility(mNormalTitleVisibility);
        mStartButton.setVisibility(VISIBLE);
        mFullscreenButton.setVisibility(VISIBLE);
        resumeAfterMove(playing, position);
        fire("onQuitFullscreen");
    }

    /**
     * A VideoView that leaves the window loses its surface and its media player; it opens the
     * video again when it is shown, and this makes it go on from where it was.
     */
    private void resumeAfterMove(boolean playing, int position) {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            mVideoView.seekTo(position);
            if (playing) {
                mVideoView.start();
            }
        }
    }

    private static void showActionBar(Activity activity, boolean show) {
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            if (show) ((AppCompatActivity) activity).getSupportActionBar().show();
            else ((AppCompatActivity) activity).getSupportActionBar().hide();
        } else if (activity.getActionBar() != null) {
            if (show) activity.getActionBar().show();
            else activity.getActionBar().hide();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Horizontal swipe: seeks by the swiped share of the width times the duration.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mSeeking = false;
        }
        return touchSeekAllowed() && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - mDownX) > getWidth() / 20f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchSeekAllowed() || getWidth() == 0) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mSeeking = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                mSeeking = mSeeking || Math.abs(ev.getX() - mDownX) > getWidth() / 20f;
                return true;
            case MotionEvent.ACTION_UP:
                if (mSeeking) {
                    int duration = mVideoView.getDuration();
                    int target = mVideoView.getCurrentPosition() + (int) ((ev.getX() - mDownX) / getWidth() * duration / mSeekRatio);
                    target = Math.max(0, Math.min(duration, target));
                    mVideoView.seekTo(target);
                    fire("onTouchScreenSeekPosition", target);
                }
                mSeeking = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean touchSeekAllowed() {
        return (mIsTouchWiget || mIfCurrentIsFullscreen) && !mLockCurScreen
                && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE);
    }

    private void fire(String event, Object... extra) {
        VideoAllCallBack cb = mVideoAllCallBack;
        if (cb == null) return;
        Object[] objects = new Object[2 + extra.length];
        objects[0] = mTitle;
        objects[1] = this;
        System.arraycopy(extra, 0, objects, 2, extra.length);
        switch (event) {
            case "onStartPrepared": cb.onStartPrepared(mUrl, objects); break;
            case "onPrepared": cb.onPrepared(mUrl, objects); break;
            case "onAutoComplete": cb.onAutoComplete(mUrl, objects); break;
            case "onPlayError": cb.onPlayError(mUrl, objects); break;
            case "onClickStartIcon": cb.onClickStartIcon(mUrl, objects); break;
            case "onClickStartError": cb.onClickStartError(mUrl, objects); break;
            case "onClickStartThumb": cb.onClickStartThumb(mUrl, objects); break;
            case "onClickStop": cb.onClickStop(mUrl, objects); break;
            case "onClickStopFullscreen": cb.onClickStopFullscreen(mUrl, objects); break;
            case "onClickResume": cb.onClickResume(mUrl, objects); break;
            case "onClickResumeFullscreen": cb.onClickResumeFullscreen(mUrl, objects); break;
            case "onEnterFullscreen": cb.onEnterFullscreen(mUrl, objects); break;
            case "onQuitFullscreen": cb.onQuitFullscreen(mUrl, objects); break;
            case "onTouchScreenSeekPosition": cb.onTouchScreenSeekPosition(mUrl, objects); break;
        }
    }
}

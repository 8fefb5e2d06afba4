/*
 * Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer), which no registry
 * reached here serves. Turns the activity with the device, as the library does: while enabled and
 * not paused, an OrientationEventListener turns the screen to landscape when the device is held
 * sideways and back to portrait when it is held upright; resolveByClick() switches by hand and
 * backToProtVideo() goes back to portrait. getIsLand(): 0 portrait, 1 landscape.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    private OrientationEventListener mOrientationEventListener;
    private int mIsLand;
    private boolean mIsPause;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer videoPlayer) {
        mActivity = activity;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (mIsPause || rotation == ORIENTATION_UNKNOWN) return;
                boolean sideways = (rotation > 60 && rotation < 120) || (rotation > 240 && rotation < 300);
                boolean upright = rotation < 30 || rotation > 330;
                if (sideways && mIsLand == 0) {
                    setLand(1);
                } else if (upright && mIsLand != 0) {
                    setLand(0);
                }
            }
        };
        mOrientationEventListener.enable();
    }

    private void setLand(int land) {
        mIsLand = land;
        mActivity.setRequestedOrientation(land == 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void setEnable(boolean enable) {
        if (mOrientationEventListener == null) return;
        if (enable) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    public int getIsLand() {
        return mIsLand;
    }

    public void setIsPause(boolean isPause) {
        mIsPause = isPause;
    }

    /**
     * Landscape when in portrait, portrait when in landscape.
     */
    public void resolveByClick() {
        setLand(mIsLand == 0 ? 1 : 0);
    }

    /**
     * Back to portrait; 500 (ms to wait for the turn) when it was landscape, else 0.
     */
    public int backToProtVideo() {
        if (mIsLand > 0) {
            setLand(0);
            return 500;
        }
        return 0;
    }

    public void releaseListener() {
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
            mOrientationEventListener = null;
        }
    }
}

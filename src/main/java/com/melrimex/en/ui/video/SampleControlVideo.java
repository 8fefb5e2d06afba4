package com.melrimex.en.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 播放器：StandardGSYVideoPlayer 加上画面比例（mType）、镜像（mTransformSize）和旋转的控制，
 * 由 ScreenTypeClickListener、TransformClickListener、RotateClickListener 驱动
 */
public class SampleControlVideo extends StandardGSYVideoPlayer {

    /**
     * 0 默认比例，1 16:9，2 4:3，3 全屏拉伸，4 全屏裁减
     */
    int mType = 0;
    /**
     * 0 正常，1 左右镜像，2 上下镜像
     */
    int mTransformSize = 0;

    public SampleControlVideo(Context context) {
        super(context);
    }

    public SampleControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sizes the picture for mType: 16:9 and 4:3 fit that ratio into the player, the others fill it.
     */
    void resolveTypeUI() {
        LayoutParams lp = (LayoutParams) mTextureView.getLayoutParams();
        if (mType == 1 || mType == 2) {
            float ratio = mType == 1 ? 16f / 9 : 4f / 3;
            lp.width = getWidth();
            lp.height = (int) (getWidth() / ratio);
            if (lp.height > getHeight()) {
                lp.height = getHeight();
                lp.width = (int) (getHeight() * ratio);
            }
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mTextureView.setLayoutParams(lp);
    }

    /**
     * Mirrors the picture for mTransformSize.
     */
    void resolveTransform() {
        mTextureView.setScaleX(mTransformSize == 1 ? -1 : 1);
        mTextureView.setScaleY(mTransformSize == 2 ? -1 : 1);
        mTextureView.invalidate();
    }
}

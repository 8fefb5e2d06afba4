/*
 * An ImageView that spins endlessly whenever it is both attached to a window and shown, and stops
 * otherwise. Attach and visibility changes both go through updateSpin, which starts an animation
 * only when none is set, so repeated events keep a single running spin.
 */
package com.app.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * 转圈的图片：显示在窗口上且可见时一直绕中心旋转，隐藏或离开窗口就停
 */
public class ProgressImageView extends ImageView {

    public ProgressImageView(Context context) {
        super(context);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateSpin();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the spin whenever the view leaves its window, whatever its visibility.
        clearAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown also checks the ancestors, so hiding any parent stops the spin and showing it
        // again restarts it.
        updateSpin();
    }

    private void updateSpin() {
        if (isAttachedToWindow() && isShown()) {
            if (getAnimation() == null) {
                RotateAnimation spin = new RotateAnimation(0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // One full turn about the view's centre per 1000 ms, at a constant speed because
                // of the linear interpolator.
                spin.setDuration(1000);
                spin.setRepeatCount(Animation.INFINITE);
                spin.setInterpolator(new LinearInterpolator());
                startAnimation(spin);
            }
        } else {
            clearAnimation();
        }
    }
}

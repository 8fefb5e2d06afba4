/*
 * Handles touch events for a floating view, moving it by rewriting its layout margins. Vertical
 * drags always apply, and horizontal drags only when horizontalDragEnabled is set. Margins are
 * clamped to the screen, minus a bottom reserve. On release or cancel, animateToEdge animates the
 * left margin toward the right edge through MarginUpdater. recordViewSize must run after the view
 * is measured, because clamping and the edge target use the stored width and height.
 */
package com.melrimex.en.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.torbevo.AppContextHolder;
import org.torbevo.core.CoreUtils;

/**
 * 可拖动悬浮按钮的触摸处理。
 */
@SuppressLint("AppCompatCustomView")
public class DragHelper{
    private boolean enabled = true;
    private boolean horizontalDragEnabled = false;
    View targetView;

    private int viewWidth, viewHeight;
    private Context context;


    public DragHelper(Context context, View targetView) {
        this.context = context;
        this.targetView = targetView;
    }

    private void animateToEdge() {
        // The target is the left margin that puts the view flush against the right screen edge.
        int leftMargin = CoreUtils.getScreenWidth() - viewWidth;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
        if(layoutParams.rightMargin >= leftMargin){
            return;
        }
        // Example: with a screen 1080 px wide and a view 120 px wide, the left margin animates
        // from its current value to 960 over 300 ms.
        ValueAnimator animator = ValueAnimator.ofInt((int) layoutParams.leftMargin, leftMargin);
        animator.setDuration(300);
        animator.start();
        animator.addUpdateListener(new MarginUpdater(this, layoutParams));
    }

    /**
     * Returns the navigation bar height in pixels, or 0 unless the platform resource
     * config_showNavigationBar exists and is true.
     */
    public int getNavigationBarHeight() {
        int result = 0;
        int showNavId = AppContextHolder.getContext().getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        // An identifier of 0 means the resource was not found, so the boolean lookup is skipped.
        boolean hasMenukey = showNavId != 0 && AppContextHolder.getContext().getResources().getBoolean(showNavId);
        if (hasMenukey) {
            int resourcesId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            result = context.getResources().getDimensionPixelSize(resourcesId);
        }
        return result;
    }

    /**
     * The parameters w and h are ignored, because the sizes come from the measured view. Before
     * measurement both are 0, and clamping then treats the view as zero-sized.
     */
    public void recordViewSize(int w, int h) {
        viewWidth = targetView.getMeasuredWidth();
        viewHeight = targetView.getMeasuredHeight();
    }

    private float touchDownX,touchDownY;
    /**
     * Always returns true, even when disabled, so every event counts as consumed.
     */
    public boolean handleTouch(MotionEvent event) {
        if (!enabled) {//disabled
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                targetView.setPressed(false);
                animateToEdge();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
                Log.e("kid", "ACTION_MOVE");

                // Deltas are measured against the touch-down point in view-relative coordinates.
                float leftAdd = event.getX() - touchDownX;
                float topAdd = event.getY() - touchDownY;
                // Movement within 10 px on both axes is not treated as a drag. For example, dx 8
                // and dy 12 counts as a drag because dy exceeds 10.
                if (!(Math.abs(leftAdd) <= 10 && Math.abs(topAdd) <= 10)) {//移动超过阈值才视为拖动
                    targetView.setPressed(false);
                    Log.e("kid", "Drag");

                    // The margins are ints, so the compound assignment truncates the float sum.
                    layoutParams.leftMargin += !horizontalDragEnabled ? 0 : leftAdd;
                    layoutParams.topMargin += topAdd;
                    if (layoutParams.leftMargin <= 0) {
                        layoutParams.leftMargin = 0;
                    }
                    if (layoutParams.leftMargin >= CoreUtils.getScreenWidth() - viewWidth) {
                        layoutParams.leftMargin = CoreUtils.getScreenWidth() - viewWidth;
                    }
                    if (layoutParams.topMargin <= 0) {
                        layoutParams.topMargin = 0;
                    }

                    // The bottom limit keeps the view clear of the navigation bar plus 50dp. For
                    // example, 1920 − 120 − 0 − 150 (50dp at density 3) = 1650.
                    if (layoutParams.topMargin >= CoreUtils.getScreenHeight() - viewHeight - getNavigationBarHeight() - CoreUtils.dp2px(50)) {
                        layoutParams.topMargin = CoreUtils.getScreenHeight() - viewHeight - getNavigationBarHeight() - CoreUtils.dp2px(50);
                    }
                    // Reapplying the params requests a layout pass, so the new margins take
                    // effect.
                    targetView.setLayoutParams(layoutParams);
                }

                break;
            }

        }
        return true;
    }
}

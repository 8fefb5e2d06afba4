/*
 * Animates one view in and out, while the listener classes keep three package-private flags
 * (showing, hiding and visible) current. The constructor builds 400 ms alpha fades, and create()
 * swaps in 1000 ms scale animators driven by update listeners. show() and hide() read the flags to
 * ignore repeated calls, to cancel an opposite animation still running, and to skip a view already
 * in the wanted state.
 */
package com.app.core.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;

/**
 * view的显示隐藏动画工具类
 *
 */
public class ViewTransitionController {

    private Activity activity;
    View view;
    private ValueAnimator showAnimator;       // 用于显示动画的属性动画
    private ValueAnimator hideAnimator;       // 用于隐藏动画的属性动画

    /**
     * visible starts true, so show() does nothing until a hide ends or setVisible(false) is
     * called.
     */
    boolean showing = false;
    boolean hiding = false;
    boolean visible = true;

    public ViewTransitionController(Activity activity, View view){
        this.activity = activity;
        this.view = view;
        showAnimator = createAlphaAnimator(true);
        hideAnimator = createAlphaAnimator(false);
    }

    public static ViewTransitionController create(Activity activity, View view){
        ViewTransitionController result = new ViewTransitionController(activity, view);
        // Replaces the alpha animators that the constructor built, so this controller changes only
        // scale and leaves alpha as it is.
        result.showAnimator = result.createScaleAnimator(true);
        result.hideAnimator = result.createScaleAnimator(false);
        return result;
    }

    /**
     * 创建一个alpha动画
     *
     * @param isShow 组件是否显示
     * @return 返回创建的alpha动画
     */
    private ObjectAnimator createAlphaAnimator(boolean isShow) {
        ObjectAnimator animator = null;
        Animator.AnimatorListener listener = null;
        if(isShow) {
            animator = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
            animator.setDuration(400);
            listener = new AlphaShowListener(this);
        }else{
            animator = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
            animator.setDuration(400);
            listener = new AlphaHideListener(this);
        }
        animator.addListener(listener);
        return animator;
    }

    private ValueAnimator createScaleAnimator(boolean show) {
        ValueAnimator animator = null;
        Animator.AnimatorListener listener = null;
        if(show) {
            animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(1000);
            animator.addUpdateListener(new ScaleShowUpdateListener(this));
            listener = new ScaleShowListener(this);
        }else{
            animator = ValueAnimator.ofFloat(1, 0);
            animator.setDuration(1000);
            animator.addUpdateListener(new ScaleHideUpdateListener(this));
            listener = new ScaleHideListener(this);
        }
        animator.addListener(listener);
        return animator;
    }

    /**
     * 隐藏控件
     */
    public void hide() {
        if(hiding){
            return;
        }
        // Android's cancel() calls onAnimationCancel and then onAnimationEnd. The show listener
        // therefore marks the view visible, and the hide below starts.
        if(showing) {
            showAnimator.cancel();
        }
        if(!visible){
            return;
        }
        hideAnimator.start();
    }

    /**
     * No animation runs here. Use it to match the flag to the view's real state, for example false
     * for a view that starts hidden.
     */
    public void setVisible(boolean Value) {
        visible = Value;
    }

    /**
     * 显示控件
     */
    public void show() {
        // 如果正在显示，直接返回
        if(showing){
            return;
        }
        // 如果还在隐藏，取消动画
        if(hiding) {
            // The cancelled hide still reaches onAnimationEnd, which sets visible to false, so the
            // show below starts.
            hideAnimator.cancel();
        }
        // 如果显示,直接返回
        if(visible) {
            return;
        }
        showAnimator.start();
    }
}

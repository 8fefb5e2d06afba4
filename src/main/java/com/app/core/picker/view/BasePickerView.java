/*
 * Base of both pickers: initViews inflates a full-screen root around a content container, and
 * subclasses inflate their own layout into that container. show() adds the root to the decor view
 * and slides the container in. dismiss() starts the slide-out with a listener attached to the
 * out-animation. Subclasses must set mPickerOptions before initViews, and initViews must run
 * before show.
 */
package com.app.core.picker.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.app.core.picker.listener.OnDismissListener;
import com.melrimex.teacher.R;

/**
 * 精仿iOS的Picker控件: the picker slides up from the bottom of the activity, over its content.
 * Tapping outside it or pressing back dismisses it.
 */
public class BasePickerView {
    protected Context context;
    protected ViewGroup contentContainer;
    /** added to mPickerOptions.decorView while showing */
    ViewGroup rootView;
    public PickerOptions mPickerOptions;
    OnDismissListener onDismissListener;
    boolean dismissing;
    boolean isShowing;
    private Animation inAnim;
    private Animation outAnim;
    /** the button that confirmed, handed to the select listener */
    protected View clickView;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected void initViews() {
        // With no decor view given, the context must be an Activity, or this cast fails.
        if (mPickerOptions.decorView == null) {
            mPickerOptions.decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        }
        // Inflated against the decor view without attaching, then given MATCH_PARENT FrameLayout
        // params so it covers the whole window once added.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_basepickerview, mPickerOptions.decorView, false);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mPickerOptions.outSideColor != -1) {
            rootView.setBackgroundColor(mPickerOptions.outSideColor);
        }
        contentContainer = (ViewGroup) rootView.findViewById(R.id.content_container);
        rootView.findViewById(R.id.outmost_container).setOnTouchListener(new DismissOnTouchListener(this));
        // Focus lets the root receive key events for its key listener; show() requests it after
        // attaching.
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(new DismissOnKeyListener(this));
        inAnim = AnimationUtils.loadAnimation(context, R.anim.pickerview_slide_in_bottom);
        outAnim = AnimationUtils.loadAnimation(context, R.anim.pickerview_slide_out_bottom);
    }

    protected View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void show() {
        // A repeated show() while the flag is set or the root is still attached returns early, so
        // the root is never added twice.
        if (isShowing()) {
            return;
        }
        isShowing = true;
        mPickerOptions.decorView.addView(rootView);
        contentContainer.startAnimation(inAnim);
        rootView.requestFocus();
    }

    public boolean isShowing() {
        return rootView.getParent() != null || isShowing;
    }

    public void dismiss() {
        // Repeated taps or back presses while the out-animation runs do nothing more.
        if (dismissing) {
            return;
        }
        dismissing = true;
        outAnim.setAnimationListener(new DismissAnimationListener(this));
        contentContainer.startAnimation(outAnim);
    }

    public void dismissImmediately() {
        // Skips the animation; because the runnable is posted, it runs on a later pass of the
        // decor view's message loop, not within this call.
        mPickerOptions.decorView.post(new DismissRunnable(this));
    }
}

/*
 * Abstract DialogFragment base that hosts a subclass layout in a borderless dialog with a
 * transparent background. onCreateDialog builds the host dialog, onCreateView configures the
 * window, inflates getLayoutId and hands the root to onCreate2, and onStart applies the dim,
 * width, height and gravity hooks. A private flag together with the live dialog state tracks
 * whether it is showing, so showDialog can skip repeat requests.
 */
package com.melrimex.en.ui.photo;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Dialog基类，提供dialog基础功能
 */
public abstract class BaseFragmentDialog extends DialogFragment {
    /**
     * Set in show before the fragment transaction has run, so the dialog reports as showing before
     * its window exists. Cleared on dismiss and when the view is destroyed.
     */
    private boolean isShowing = false;
    private View rootView;

    /**
     * 重载此方法，设置dialog的布局
     */
    protected abstract int getLayoutId();

    /**
     * 重载此方法，设置Dialog的动画
     */
    protected abstract int getAnimations();

    /**
     * 重载此方法在onCreateView时调用
     */
    protected abstract void onCreate2(View rootView, Bundle savedInstanceState);

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public float initBackgroundAlpha() {
        return 0.6f;
    }

    public boolean isShowing() {
        // Either source counts: the flag covers the gap before the dialog is created, and the real
        // dialog covers later states.
        return (isShowing || (getDialog() != null && getDialog().isShowing()));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The host dialog overrides hide() to do nothing, so only dismiss closes it.
        return new FragmentHostDialog(this, requireContext(), getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // These window settings are applied on every view creation, before the layout is inflated.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getDialog().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
            int animations = getAnimations();
            // Zero means no custom animation, and the window keeps its default.
            if (animations != 0) {
                getDialog().getWindow().setWindowAnimations(animations);
            }
        }

        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These defaults are set before onCreate2 runs. A subclass that calls
        // setCanceledOnTouchOutside or setCancelOnKeyBackDown from onCreate2 or later therefore
        // overrides them, while any earlier call would be overwritten here.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new BackKeyConsumeListener(this));
        // The layout is inflated without a parent, so its root layout params are ignored and
        // onStart sizes the window instead.
        rootView = inflater.inflate(getLayoutId(), null);
        onCreate2(rootView, savedInstanceState);
        return rootView;
    }

    public <T extends View> T id(int viewId) {
        // Works only after onCreateView has set rootView. The cast is unchecked, so a wrong type
        // fails with a ClassCastException where the result is assigned.
        return (T) rootView.findViewById(viewId);
    }

    public <T extends View> T findViewById(int viewId) {
        return (T) rootView.findViewById(viewId);
    }

    protected void onDestroy2() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isShowing = false;
        // The hook runs after the flag is cleared, so subclasses see the dialog as not showing.
        onDestroy2();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // For example, the default 0.6 dims the activity behind to 60 percent, MATCH_PARENT
            // spans the screen width, and the height wraps the content.
            attributes.dimAmount = initBackgroundAlpha();//背景透明度
            attributes.width = getWidth();
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = getGravity();
            window.setAttributes(attributes);
        }
    }

    /**
     * 设置点击外部是否可以dismiss
     */
    protected void setCanceledOnTouchOutside(boolean outside) {
        getDialog().setCanceledOnTouchOutside(outside);
    }


    @Override
    public void dismiss() {
        isShowing = false;
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        isShowing = false;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        isShowing = true;
        super.show(manager, tag);
    }

    /**
     * 设置返回键事件，返回键总是被消费
     *
     * @param cancel 按返回键时是否关闭dialog
     */
    protected void setCancelOnKeyBackDown(boolean cancel) {
        // This replaces the listener installed in onCreateView, so the back key stays consumed and
        // closes the dialog only when cancel is true.
        getDialog().setOnKeyListener(new CancelOnBackKeyListener(this, cancel));
    }

    /**
     * 显示dialog
     */
    public void showDialog(Activity activity) {
        try {
            // Skips a second request while one is pending or visible, which prevents a duplicate
            // fragment.
            if (isShowing()) {
                return;
            }
            if (activity instanceof FragmentActivity && activity != null && ((FragmentActivity) activity).getSupportFragmentManager() != null) {
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // Queues removal of this fragment ahead of the add that show commits, so an
                // instance still attached to the manager is detached first.
                transaction.remove(this);
                transaction.commit();
                show(fm, activity.getLocalClassName());
            }
        } catch (Exception e) {
            // Any failure during the transactions is only logged.
            Log.e("-------", e.toString());
        }
    }

}

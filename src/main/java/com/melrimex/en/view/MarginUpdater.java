/*
 * Animator listener that copies each animated int into the shared layout params' left margin and
 * reapplies them to the owner's target view, moving it frame by frame.
 */
package com.melrimex.en.view;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class MarginUpdater implements ValueAnimator.AnimatorUpdateListener {
    final DragHelper owner;
    final ViewGroup.MarginLayoutParams params;

    MarginUpdater(DragHelper owner, ViewGroup.MarginLayoutParams params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int rightMargin = (int) animation.getAnimatedValue();
        params.leftMargin = rightMargin;
        owner.targetView.setLayoutParams(params);
    }

}

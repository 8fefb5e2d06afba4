/*
 * Mirrors the fade-out animation into ViewTransitionController's shared flags. hiding is set while
 * it runs, a finished run clears hiding and marks the view not visible, and a cancel clears only
 * hiding.
 */
package com.app.core.animation;

import android.animation.Animator;

class AlphaHideListener implements Animator.AnimatorListener {

    final ViewTransitionController owner;
    AlphaHideListener(ViewTransitionController owner){
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.hiding = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.hiding = false;
        owner.visible = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        owner.hiding = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

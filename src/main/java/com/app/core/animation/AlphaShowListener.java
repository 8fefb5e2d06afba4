/*
 * Mirrors the fade-in animation into ViewTransitionController's shared flags. showing is set while
 * it runs, a finished run clears showing and marks the view visible, and a cancel clears only
 * showing.
 */
package com.app.core.animation;

import android.animation.Animator;

class AlphaShowListener implements Animator.AnimatorListener {

    final ViewTransitionController owner;
    AlphaShowListener(ViewTransitionController owner){
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.showing = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.showing = false;
        owner.visible = true;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        owner.showing = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

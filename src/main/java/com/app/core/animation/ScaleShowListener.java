/*
 * Keeps ViewTransitionController's flags in step with the grow animation. showing stays true from
 * start until end or cancel, and the end callback also sets visible to true.
 */
package com.app.core.animation;

import android.animation.Animator;

class ScaleShowListener implements Animator.AnimatorListener {

    final ViewTransitionController owner;
    ScaleShowListener(ViewTransitionController owner){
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

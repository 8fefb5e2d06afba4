/*
 * Keeps ViewTransitionController's flags in step with the shrink animation. hiding stays true from
 * start until end or cancel, and the end callback also sets visible to false.
 */
package com.app.core.animation;

import android.animation.Animator;

class ScaleHideListener implements Animator.AnimatorListener {

    final ViewTransitionController owner;

    ScaleHideListener(ViewTransitionController owner){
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

/*
 * Copies each animated value of the controller's grow animator, going from 0 to 1, into both
 * scaleX and scaleY of the controlled view, so the view grows evenly.
 */
package com.app.core.animation;

import android.animation.ValueAnimator;

class ScaleShowUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ViewTransitionController owner;

    ScaleShowUpdateListener(ViewTransitionController owner){
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float val = (float) animation.getAnimatedValue();
        owner.view.setScaleX(val);
        owner.view.setScaleY(val);
    }
}

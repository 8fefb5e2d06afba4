/*
 * Copies each animated value of the controller's shrink animator, going from 1 to 0, into both
 * scaleX and scaleY of the controlled view, so the view shrinks evenly.
 */
package com.app.core.animation;

import android.animation.ValueAnimator;

class ScaleHideUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ViewTransitionController owner;

    ScaleHideUpdateListener(ViewTransitionController owner){
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        owner.view.setScaleX(value);
        owner.view.setScaleY(value);
    }
}

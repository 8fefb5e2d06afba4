/*
 * Animator callback that sets the popup window's background alpha from each frame's animated
 * value.
 */
package org.torbevo.soundsdk;

import android.animation.ValueAnimator;

class WindowAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    final BasePopupWindow window;

    WindowAlphaListener(BasePopupWindow window) {
        this.window = window;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Object val = animation.getAnimatedValue();
        // The cast requires a float-valued animator; an animator of any other type would throw
        // here.
        float alpha = ((Float) val).floatValue();

        window.setWindowBackgroundAlpha(alpha);
    }
}

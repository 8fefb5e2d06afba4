/*
 * Ties a picker's teardown to its exit animation. Only the end event acts, so the picker is
 * removed after the animation has fully played; the start and repeat events do nothing.
 */
package com.app.core.picker.view;

import android.view.animation.Animation;

// Dismisses the picker immediately once the animation ends
    class DismissAnimationListener implements Animation.AnimationListener {
       final BasePickerView dialog;


      DismissAnimationListener( BasePickerView dialog) {
          this.dialog = dialog;
      }

      @Override
        public void onAnimationEnd(Animation animation) {
            dialog.dismissImmediately();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {

        }
    }

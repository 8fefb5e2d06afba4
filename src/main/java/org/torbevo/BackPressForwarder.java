/*
 * Turns each slide-back gesture into a call to the MasterActivity's onBackPressed.
 */
package org.torbevo;

import org.torbevo.layout.slideback.SlideBackHelper;

class BackPressForwarder implements SlideBackHelper.SlideBackListener {
    final MasterActivity activity;
    BackPressForwarder(MasterActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSlideBack() {
        activity.onBackPressed();
    }
}

/*
 * Passes a click on the title's option control to the title view's listener as onOptionClick. It
 * does nothing while no listener is set.
 */
package org.torbevo.imagepicker;

import android.view.View;

class TitleOptionClickListener implements View.OnClickListener {
    final MyTitleView titleView;

    TitleOptionClickListener(MyTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        if (titleView.mTitleViewListener != null) {
            titleView.mTitleViewListener.onOptionClick();
        }
    }
}

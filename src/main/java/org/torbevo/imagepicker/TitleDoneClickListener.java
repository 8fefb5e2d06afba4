/*
 * Passes a click on the title's done control to the title view's listener as onDoneClick. It does
 * nothing while no listener is set.
 */
package org.torbevo.imagepicker;

import android.view.View;

class TitleDoneClickListener implements View.OnClickListener {
    final MyTitleView titleView;

    TitleDoneClickListener(MyTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        if (titleView.mTitleViewListener != null) {
            titleView.mTitleViewListener.onDoneClick();
        }
    }
}

/*
 * Forwards a title bar click to the title view's listener as onBackClick. It is ignored while
 * mTitleViewListener is null.
 */
package org.torbevo.imagepicker;

import android.view.View;

class TitleBackClickListener implements View.OnClickListener {
    final MyTitleView titleView;

    TitleBackClickListener(MyTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        if (titleView.mTitleViewListener != null) {
            titleView.mTitleViewListener.onBackClick();
        }
    }
}

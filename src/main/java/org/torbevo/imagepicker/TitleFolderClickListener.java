/*
 * Passes a click on the title's folder control to the title view's listener as onFolderClick. It
 * does nothing while mTitleViewListener is null.
 */
package org.torbevo.imagepicker;

import android.view.View;

class TitleFolderClickListener implements View.OnClickListener {
    final MyTitleView titleView;

    TitleFolderClickListener(MyTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        if (titleView.mTitleViewListener != null) {
            titleView.mTitleViewListener.onFolderClick();
        }
    }
}

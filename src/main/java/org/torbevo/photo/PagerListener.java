/*
 * Receives page-change callbacks for a ShowPicActivity and takes no action when the page changes.
 */
package org.torbevo.photo;

import org.torbevo.layout.pager.MyViewPager;

class PagerListener implements MyViewPager.OnPageChangedListener {
    final ShowPicActivity activity;
    PagerListener(ShowPicActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageChanged() {
        // nothing to do on page change
    }
}

/*
 * Switches the adapter's ViewPager to the page whose index was fixed when the title view was
 * built.
 */
package org.torbevo.view.indicator;

import android.view.View;

class ViewPagerTitleClickListener implements View.OnClickListener{

    final ViewPagerNavigatorAdapter owner;
    final int position;

    ViewPagerTitleClickListener(ViewPagerNavigatorAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.pager.setCurrentItem(position);
    }
}

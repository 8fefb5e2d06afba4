/*
 * Keeps a CustomRadioGroup indicator in step with ViewPager swipes. While a swipe is in progress
 * it passes the pair of neighbouring indices and the scroll fraction to the group, and it checks
 * the page once scrolling settles. Each newly selected page index goes to the activity's
 * initStatusBar.
 */
package com.melrimex.en.ui;

import androidx.viewpager.widget.ViewPager;

import com.app.core.view.CustomRadioGroup;

class RadioGroupPageChangeListener implements ViewPager.OnPageChangeListener {

    final TcMainActivity activity;
    final CustomRadioGroup group;
    RadioGroupPageChangeListener(TcMainActivity activity, CustomRadioGroup group)
    {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager reports the left page of the visible pair as position. So when position equals
        // the checked index, the movement is toward checked+1 (for example checked 1, position 1,
        // offset 0.3); otherwise it is between checked-1 and checked (for example position 0,
        // offset 0.7).
        if (positionOffset != 0) { //0.998~0
            if (position == group.getCheckedIndex()) { // 0 --> 1
                // scrolling to right
                group.itemChangeChecked(group.getCheckedIndex(), group.getCheckedIndex() + 1, positionOffset);
            } else { // 1 --> 0
                group.itemChangeChecked(group.getCheckedIndex() - 1, group.getCheckedIndex(), positionOffset);
            }
        } else {
            // scrolling finished on a page
            group.setCheckedIndex(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.initStatusBar(position);
    }
}

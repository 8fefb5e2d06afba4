/*
 * Moves the ViewPager to whichever index the radio group has just checked, so the pages follow
 * taps on the group.
 */
package com.melrimex.en.ui;

import androidx.viewpager.widget.ViewPager;

import com.app.core.view.CustomRadioGroup;

class RadioGroupSyncListener implements CustomRadioGroup.OnItemChangedListener {

    final TcMainActivity activity;
    final ViewPager pager;
    final CustomRadioGroup group;
    RadioGroupSyncListener(TcMainActivity activity, ViewPager pager, CustomRadioGroup group)
    {
        this.activity = activity;
        this.pager = pager;
        this.group = group;
    }

    @Override
    public void onItemChanged() {
        // Passing false jumps straight to the page with no scroll animation.
        pager.setCurrentItem(group.getCheckedIndex(), false);
    }
}

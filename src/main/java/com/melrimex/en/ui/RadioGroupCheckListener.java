/*
 * Tab tap handler for the bottom radio group. It moves the view pager to the newly checked index
 * with smooth scrolling turned off, the reverse of the page change sync.
 */
package com.melrimex.en.ui;

import androidx.viewpager.widget.ViewPager;

import com.app.core.view.CustomRadioGroup;

class RadioGroupCheckListener implements CustomRadioGroup.OnItemChangedListener{
	
	final StuMainActivity activity;
	final ViewPager pager;
	final CustomRadioGroup group;
	
	RadioGroupCheckListener(StuMainActivity activity, ViewPager pager, CustomRadioGroup group) {
		this.activity = activity;
		this.pager = pager;
		this.group = group;
	}
	
	@Override
	public void onItemChanged() {
		pager.setCurrentItem(group.getCheckedIndex(), false);
	}
}

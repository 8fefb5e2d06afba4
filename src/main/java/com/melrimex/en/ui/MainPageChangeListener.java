/*
 * Keeps the bottom radio group in step with the view pager. Selecting a page updates the status
 * bar, dragging blends the highlight between adjacent tabs, and a zero offset snaps the highlight
 * to the page.
 */
package com.melrimex.en.ui;

import androidx.viewpager.widget.ViewPager;

import com.app.core.view.CustomRadioGroup;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final StuMainActivity activity;
	final CustomRadioGroup radioGroup;

	MainPageChangeListener(StuMainActivity activity, CustomRadioGroup radioGroup) {
		this.activity = activity;
		this.radioGroup = radioGroup;
	}

	@Override
	public void onPageSelected(int index) {
		activity.initStatusBar(index);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (positionOffset != 0) {
			int targetIndex = 0;//右边页面序号
			int currentIndex = 0;//左边页面序号
			// position is the left page. If it equals the checked tab, the pair is checked and
			// checked+1; otherwise it is checked-1 and checked. Example: with tab 2 checked and
			// position 1, the pair is 1 and 2.
			if (position == radioGroup.getCheckedIndex()) {
				currentIndex = radioGroup.getCheckedIndex();
				targetIndex = radioGroup.getCheckedIndex() + 1;
			} else {
				currentIndex = radioGroup.getCheckedIndex() - 1;
				targetIndex = radioGroup.getCheckedIndex();
			}
			radioGroup.itemChangeChecked(currentIndex, targetIndex, positionOffset);
		} else {
			//不管向左还是向右，手指抬起，都是停在了某个底部item页
			radioGroup.setCheckedIndex(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}
}

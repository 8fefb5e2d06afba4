/*
 * Moves a CustomRadioGroup's checked index in step with ViewPager scrolling; of the three
 * callbacks, only onPageScrolled does anything.
 */
package org.torbevo.component.indicator;

import androidx.viewpager.widget.ViewPager;

import com.app.core.view.CustomRadioGroup;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final CustomRadioGroup indicator;

    PageChangeListener(CustomRadioGroup indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A nonzero offset means the pager is between position and position + 1, and zero means it
        // has settled on position.
        if (positionOffset != 0) {
            int startPosition;
            int endPosition;
            // When position matches the checked index, the user is moving toward the next page;
            // otherwise toward the previous one. For example, checked 2, position 1, offset 0.7
            // passes 1, 2, 0.7.
            if (position == indicator.getCheckedIndex()) {
                startPosition = indicator.getCheckedIndex();
                endPosition = indicator.getCheckedIndex() + 1;
            } else {
                startPosition = indicator.getCheckedIndex() - 1;
                endPosition = indicator.getCheckedIndex();
            }

            indicator.itemChangeChecked(startPosition, endPosition, positionOffset);
        } else {
            indicator.setCheckedIndex(position);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

}

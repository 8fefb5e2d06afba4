/*
 * Keeps the photo viewer's title, selection button, current position and current model in step
 * with the ViewPager's page.
 */
package org.torbevo.imagepicker.album;

import androidx.viewpager.widget.ViewPager;

import org.torbevo.model.ThumbModel;

class PagerChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoShowActivity activity;

    PagerChangeListener(PhotoShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // This runs on every scroll callback, not only onPageSelected; the title is 1-based, so
        // position 0 of 5 images shows "1/5".
        activity.mTitleView.setTitle((position + 1) + "/" + activity.mThumbModels.size());
        activity.mPosition = position;
        activity.mTitleView.setRightButton(activity.mThumbModels.get(activity.mPosition).isSelect());

        // mCurrentModel is the item that PhotoShowTitleActions toggles on a right click.
        activity.mCurrentModel = activity.mThumbModels.get(position);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

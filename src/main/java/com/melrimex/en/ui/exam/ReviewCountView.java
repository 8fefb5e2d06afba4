/*
 * Presenter for a review-count badge. The count lives only in its TextView text, and the badge can
 * be set, shown or hidden, or increased by one.
 */
package com.melrimex.en.ui.exam;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.app.core.LifeCyclePresenter;

import org.torbevo.core.CoreUtils;

public class ReviewCountView extends LifeCyclePresenter {

    public ReviewCountView(Activity host, View view) {
        super(host, view);
    }

    public void setReviewCount(int reviewCount) {
        TextView tv_review_count = (TextView) findView(R.id.tv_review_count);
        tv_review_count.setText(reviewCount + "");
    }

    public void setReviewCountVisible(boolean visible) {
        findView(R.id.section_review_count).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void incrementReviewCount() {
        TextView tv_review_count = (TextView) findView(R.id.tv_review_count);
        String countText = tv_review_count.getText().toString();
        // The count is read back from the displayed text, so calling setReviewCount(4) and then
        // incrementing shows 5.
        int temp = CoreUtils.toInt(countText);
        temp++;
        tv_review_count.setText(temp + "");
    }
}

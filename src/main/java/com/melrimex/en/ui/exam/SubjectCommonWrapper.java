/*
 * Wraps the review-count section of a question page, setting, incrementing, showing or hiding its
 * counter.
 */
package com.melrimex.en.ui.exam;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.en.R;
import com.app.core.UIWrapper;

import org.torbevo.core.Lang;

public class SubjectCommonWrapper extends UIWrapper {
    public SubjectCommonWrapper(Activity activity, View rootView) {
        super(activity, rootView);
    }

    public void setReviewCount(int count) {
        ((TextView)id(R.id.tv_review_count)).setText(""+count);
    }
    /**
     * Reads the current count back from the TextView text, so it relies on setReviewCount having
     * written a number first.
     */
    public void addReviewCount(){
        TextView tv = ((TextView)id(R.id.tv_review_count));
        int c = Lang.toInt(tv.getText().toString());
        tv.setText(""+(c+1));
    }

    public void showReviewCount(boolean show) {
        id(R.id.section_review_count).setVisibility(show?View.VISIBLE:View.GONE);
    }
}

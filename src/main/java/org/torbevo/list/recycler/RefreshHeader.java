/*
 * Tracks a pull on the list through four states. The row height in its layout params is the
 * visible height and starts at 0. onMove changes that height with the finger and switches between
 * normal and release while no refresh runs. releaseAction then either starts a refresh or
 * collapses the row, and refreshComplete closes the row and returns to normal.
 */
package org.torbevo.list.recycler;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.R;

/**
 * The pull-to-refresh header: a text line whose row grows as the list is pulled down. Pulled past
 * its full height it offers release; released there it stays open while refreshing.
 */
class RefreshHeader extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_RELEASE_TO_REFRESH = 1;
    static final int STATE_REFRESHING = 2;
    static final int STATE_DONE = 3;

    private final TextView mStatusText;
    private final int mMeasuredHeight;
    private int mState = STATE_NORMAL;

    RefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 60dp in pixels, such as 180 at density 3. The text keeps this height in a shorter row,
        // so with bottom gravity its lower part shows first.
        mMeasuredHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mStatusText = new TextView(context);
        mStatusText.setGravity(Gravity.CENTER);
        mStatusText.setTextColor(Color.parseColor("#999999"));
        mStatusText.setText(R.string.listview_header_hint_normal);
        addView(mStatusText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mMeasuredHeight));
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    int getState() {
        return mState;
    }

    void setState(int state) {
        if (state == mState) {
            return;
        }
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                mStatusText.setText(R.string.listview_header_hint_release);
                break;
            case STATE_REFRESHING:
                mStatusText.setText(R.string.refreshing);
                // Entering refresh opens the row to full height, whether the state came from a
                // pull or from a direct call.
                setVisibleHeight(mMeasuredHeight);
                break;
            case STATE_DONE:
                mStatusText.setText(R.string.refresh_done);
                break;
            default:
                mStatusText.setText(R.string.listview_header_hint_normal);
        }
        mState = state;
    }

    int getVisibleHeight() {
        return getLayoutParams().height;
    }

    void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Negative heights clamp to 0, so pushing up past closed stops there.
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            // The cast drops any fraction, so a delta of 0.9 adds nothing. With height 170 of 180
            // and delta 15, the row reaches 185, passes 180 and turns to release. During refresh
            // or done the height still changes but the state stays.
            setVisibleHeight((int) delta + getVisibleHeight());
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /**
     * Called when the finger lifts. Returns true when a refresh starts now.
     */
    boolean releaseAction() {
        boolean start = false;
        if (mState == STATE_RELEASE_TO_REFRESH) {
            setState(STATE_REFRESHING);
            start = true;
        }
        // Collapses on any lift that does not leave a refresh running; a lift during a refresh
        // keeps the row open.
        if (mState != STATE_REFRESHING) {
            setVisibleHeight(0);
        }
        return start;
    }

    void refreshComplete() {
        setState(STATE_DONE);
        setVisibleHeight(0);
        setState(STATE_NORMAL);
    }
}

/*
 * A vertical, non-reversed LinearLayoutManager with the same two measuring choices as the grid
 * variant. The autoHeight flag turns RecyclerView's child-based measuring on or off. A nonzero
 * fixedHeight replaces the height spec with AT_MOST fixedHeight, so the list wraps its content but
 * stops growing at that cap.
 */
package org.torbevo.list;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoHeightLinearLayoutManager extends LinearLayoutManager {

    private boolean autoHeight;
    private int fixedHeight;

    public AutoHeightLinearLayoutManager(Context context, boolean autoHeight, int fixedHeight) {
        super(context, VERTICAL, false);
        this.autoHeight = autoHeight;
        this.fixedHeight = fixedHeight;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        //如果高度为包裹元素，那么这里需要返回true，true代表是由布局来测量，且由于大小
        return autoHeight;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        // Zero keeps the parent's spec. With fixedHeight 300, content 500 tall measures 300, and
        // content 200 tall measures 200.
        int height = fixedHeight != 0 ? View.MeasureSpec.makeMeasureSpec(fixedHeight, View.MeasureSpec.AT_MOST) : hSpec;
        super.setMeasuredDimension(childrenBounds, wSpec, height);
    }
}

/*
 * A GridLayoutManager that fixes two measuring choices at construction. The autoHeight flag
 * decides whether RecyclerView measures the list from its laid-out children. During that
 * measuring, setMeasuredDimension swaps in an AT_MOST spec of fixedHeight when fixedHeight is
 * nonzero, so the list wraps its rows up to that cap.
 */
package org.torbevo.list;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoHeightGridLayoutManager extends GridLayoutManager {

    private boolean autoHeight;
    private int fixedHeight;

    public AutoHeightGridLayoutManager(Context context, int spanCount, boolean autoHeight, int fixedHeight) {
        super(context, spanCount);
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
        // fixedHeight is used as pixels, and zero keeps the incoming hSpec. For example,
        // fixedHeight 600 with children 900 tall gives 600, while children 400 tall give 400.
        int height = fixedHeight != 0 ? View.MeasureSpec.makeMeasureSpec(fixedHeight, View.MeasureSpec.AT_MOST) : hSpec;
        super.setMeasuredDimension(childrenBounds, wSpec, height);
    }
}

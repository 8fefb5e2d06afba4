/*
 * Lays the divider out for a vertical list: a gap below each item and a strip across the parent's
 * padded width inside that gap.
 */
package org.torbevo.list.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal line under each item of a vertical list.
 */
public class HorizontalDivider extends BaseDivider {

    HorizontalDivider(Builder builder) {
        super(builder);
    }

    @Override
    void setOffset(Rect outRect, int size) {
        outRect.set(0, 0, 0, size);
    }

    @Override
    void setBounds(Rect bounds, RecyclerView parent, View child, int size) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Starts past the bottom margin and follows translationY, so it moves with animated rows.
        // For example, bottom 100, margin 4 and translation 0.4 give top 104, and with size 2 the
        // strip runs from 104 to 106.
        int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
        bounds.set(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
    }

    public static class Builder extends BaseDivider.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public HorizontalDivider build() {
            return new HorizontalDivider(this);
        }
    }
}

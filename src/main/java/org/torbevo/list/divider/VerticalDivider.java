/*
 * Lays the divider out for a horizontal list: a gap right of each item and a strip over the
 * parent's padded height inside that gap.
 */
package org.torbevo.list.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical line to the right of each item of a horizontal list.
 */
public class VerticalDivider extends BaseDivider {

    VerticalDivider(Builder builder) {
        super(builder);
    }

    @Override
    void setOffset(Rect outRect, int size) {
        outRect.set(0, 0, size, 0);
    }

    @Override
    void setBounds(Rect bounds, RecyclerView parent, View child, int size) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Starts past the right margin and follows translationX. For example, right 200, margin 0
        // and translation -3.6 round to left 196, so with size 2 the strip runs from 196 to 198.
        int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
        bounds.set(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
    }

    public static class Builder extends BaseDivider.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDivider build() {
            return new VerticalDivider(this);
        }
    }
}

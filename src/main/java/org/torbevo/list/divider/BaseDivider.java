/*
 * Gives a RecyclerView one divider after each item except the last. getItemOffsets reserves the
 * gap and onDraw paints the drawable into it, underneath the items. Both passes ask
 * hasDividerAfter, so gaps and strips stay in step. Subclasses supply only geometry through
 * setOffset and setBounds.
 */
package org.torbevo.list.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between neighbouring items (none after the last one), drawn with a drawable of a
 * fixed size in pixels.
 */
abstract class BaseDivider extends RecyclerView.ItemDecoration {

    final Drawable drawable;
    final int size;

    BaseDivider(Builder<?> builder) {
        this.drawable = builder.drawable;
        this.size = builder.size;
    }

    /** Sets the gap after the item at position; the rect is the item's outset. */
    abstract void setOffset(Rect outRect, int size);

    /** Where the divider after child goes. */
    abstract void setBounds(Rect bounds, RecyclerView parent, View child, int size);

    /**
     * The count covers the parent's whole adapter. With 5 rows, positions 0 to 3 get a divider and
     * 4 does not; with no adapter the count is 0 and nothing does. A child with NO_POSITION, such
     * as one being removed, gets none.
     */
    boolean hasDividerAfter(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position != RecyclerView.NO_POSITION && position < count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (hasDividerAfter(parent, view)) {
            setOffset(outRect, size);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // One rect serves every child, since setBounds sets all four sides each time.
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDividerAfter(parent, child)) {
                continue;
            }
            setBounds(bounds, parent, child, size);
            drawable.setBounds(bounds);
            drawable.draw(c);
        }
    }

    /**
     * The self-typed B lets drawable and size return the subclass builder, so its build() can
     * follow in a chain. The cast holds because each subclass passes itself as B.
     */
    @SuppressWarnings("unchecked")
    public static abstract class Builder<B extends Builder<B>> {
        final Context context;
        /**
         * A transparent colour by default, so only the gap shows until a drawable is set.
         */
        Drawable drawable = new ColorDrawable(0);
        int size = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public B drawable(Drawable drawable) {
            this.drawable = drawable;
            return (B) this;
        }

        /** Thickness in pixels. */
        public B size(int size) {
            this.size = size;
            return (B) this;
        }
    }
}

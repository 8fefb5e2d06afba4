/*
 * A decoration that lets an OffsetProvider set all four insets of each grid item. For each child,
 * it rebuilds a SpanTable of the whole adapter from the GridLayoutManager's span count and
 * SpanSizeLookup. It then hands that table and the position to the provider and copies the
 * returned Offsets into outRect.
 */
package org.torbevo.list;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.torbevo.JsonUtils;

public class OffsetDecoration extends RecyclerView.ItemDecoration {

    OffsetProvider offsetProvider;

    public OffsetDecoration(OffsetProvider offsetProvider) {
        this.offsetProvider = offsetProvider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int itemCounts = parent.getAdapter().getItemCount();
        // The cast requires the RecyclerView to use a GridLayoutManager. Any other manager throws
        // ClassCastException.
        int spanCount = ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
        // The table is rebuilt on every call, so each laid-out child costs time in proportion to
        // the adapter's item count.
        SpanTable table = new SpanTable(itemCounts, spanCount, ((GridLayoutManager)parent.getLayoutManager()).getSpanSizeLookup());

        // The provider must return non-null, because all four fields are read directly.
        Offsets offsets= offsetProvider.getOffsets(table, position);
        // Logs every computed result, serialized with JsonUtils.
        Log.i("分隔线计算", "position = "+position+"--"+ JsonUtils.toJsonString(offsets));
        outRect.top = offsets.top;
        outRect.bottom = offsets.bottom;
        outRect.left = offsets.left;
        outRect.right = offsets.right;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            //每一个ItemView
            View childView = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(childView);
            int itemCounts = parent.getAdapter().getItemCount();
            int spanCount = ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
            SpanTable table = new SpanTable(itemCounts, spanCount, ((GridLayoutManager)parent.getLayoutManager()).getSpanSizeLookup());
            Offsets offsets= offsetProvider.getOffsets(table, position);

        }

    }
}

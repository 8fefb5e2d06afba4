/*
 * Finds group boundaries by comparing the HeaderInfo keys of neighbouring positions and leaves
 * header height above each boundary row. onDrawOver paints a header above each visible boundary
 * row after the first child. It also paints a pinned header for the group of the topmost visible
 * row. Header views come from the provider once per key and group position and are cached. They
 * are measured and laid out by hand because they are never attached to the RecyclerView.
 */
package org.torbevo.list.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.torbevo.list.header.HeaderInfo;
import org.torbevo.list.header.HeaderProvider;

/**
 * Group headers for a vertical list: room is left above the first row of each group and its header
 * is drawn there; the header of the group at the top stays pinned until the next header pushes it
 * up.
 */
public class HeaderDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final HeaderProvider provider;
    /**
     * Header views keyed by key plus "#" plus group position; entries are never removed.
     */
    private final Map<String, View> headerViews = new HashMap<>();

    public HeaderDecoration(Context context, HeaderProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        HeaderInfo current = provider.getHeaderInfo(position);
        HeaderInfo previous = provider.getHeaderInfo(position - 1);
        // Keys are compared null-safely: a null key after a non-null one starts a new group, while
        // two null keys in a row share one.
        return current.getKey() == null ? previous.getKey() != null : !current.getKey().equals(previous.getKey());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (isFirstInGroup(position)) {
            outRect.top = provider.getHeaderHeight(position);
        }
    }

    private View getHeader(RecyclerView parent, int position) {
        HeaderInfo info = provider.getHeaderInfo(position);
        String key = info.getKey() + "#" + info.getGroupPosition();
        View header = headerViews.get(key);
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int height = provider.getHeaderHeight(position);
        // A newly made header has width 0, so it is always measured here. A cached one is measured
        // again only when the list's inner width changes, e.g. 1080 wide with 16 padding on each
        // side gives 1048.
        if (header == null || header.getWidth() != width) {
            if (header == null) {
                header = provider.getHeaderView(position);
                headerViews.put(key, header);
            }
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            header.layout(0, 0, width, height);
        }
        return header;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int pinnedPosition = -1;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (pinnedPosition == -1) {
                pinnedPosition = position;
            }
            // The first child is skipped here because the pinned header drawn below covers its
            // group.
            if (isFirstInGroup(position) && i > 0) {
                drawHeader(c, getHeader(parent, position), left, child.getTop() - provider.getHeaderHeight(position));
            }
        }
        if (pinnedPosition == -1) {
            return;
        }
        // The top group's header: at the top of the list, or pushed up by the next group's header.
        int top = parent.getPaddingTop();
        int height = provider.getHeaderHeight(pinnedPosition);
        View first = parent.getChildAt(0);
        // When the top row starts its group, its header follows the row down as it scrolls but
        // never rises above the top padding.
        if (isFirstInGroup(pinnedPosition)) {
            top = Math.max(top, first.getTop() - height);
        }
        for (int i = 1; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
                int nextHeaderTop = child.getTop() - provider.getHeaderHeight(position);
                // Only the first following group start can push: with top 0, height 40 and the
                // next header's top at 30, the pinned header is drawn at -10.
                if (nextHeaderTop < top + height) {
                    top = nextHeaderTop - height;
                }
                break;
            }
        }
        drawHeader(c, getHeader(parent, pinnedPosition), left, top);
    }

    private void drawHeader(Canvas c, View header, int left, int top) {
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
    }
}

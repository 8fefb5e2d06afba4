package org.torbevo.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.torbevo.core.CoreUtils;

/**
 * Spacing for a grid that skips headerCount leading and footerCount trailing items. Row and column
 * are derived as if every item takes one span.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    //对第一行的上边距
    int firstRowTop;
    //对最后一行的下边距
    int lastRowBottom;
    //对第一列左侧的边距
    int leftEdge;
    //对最后一列右侧的边距
    int rightEdge;
    //列之间的间距
    int columnSpacing;
    //行之间的间距
    int rowSpacing;
    private int headerCount;
    private int footerCount;
    private Paint paint;

    public GridSpacingDecoration(Context mContext){
        headerCount = 0;
        footerCount = 0;
        firstRowTop = CoreUtils.dp2px(0);
        lastRowBottom = CoreUtils.dp2px(0);
        leftEdge = CoreUtils.dp2px(0);
        rightEdge = CoreUtils.dp2px(0);
        columnSpacing = CoreUtils.dp2px(15);
        rowSpacing = CoreUtils.dp2px(15);
        paint = new Paint();
        paint.setColor(Color.RED);
    }

    /**
     * 设置RecyclerView尾部，不参数列表间距的view个数
     */
    public GridSpacingDecoration setFooterCount(int count){
        this.footerCount = count;
        return this;
    }

    /**
     * 设置RecyclerView头部，不参数列表间距的view个数
     */
    public GridSpacingDecoration setHeaderCount(int count){
        this.headerCount = count;
        return this;
    }

    public GridSpacingDecoration setColumnSpacing(int space, int color){
        columnSpacing = space;
        return this;
    }

    public GridSpacingDecoration setRowSpacing(int space, int color){
        rowSpacing = space;
        return this;
    }

    public GridSpacingDecoration setLeftEdge(int edge, int color){
        leftEdge = edge;
        return this;
    }

    public GridSpacingDecoration setRightEdge(int edge, int color){
        rightEdge = edge;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view); // item position
        int itemCount = parent.getAdapter().getItemCount() - headerCount - footerCount;
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount(); // spanCount

        // Ceiling division: 7 items over 3 spans give 3 rows.
        int rowCount = itemCount / spanCount + (itemCount % spanCount == 0 ? 0 : 1);
        int row = (position - headerCount) / spanCount;
        int column = (position - headerCount) % spanCount;

        // Header and footer items keep the zero offsets set by super.
        if(position < headerCount){
            return;
        }else if(position >= parent.getAdapter().getItemCount() - footerCount){
            return;
        }
        // Rows below the first get rowSpacing on top only. Their bottom stays 0, so the gap is not
        // doubled; only the last row gets lastRowBottom.
        outRect.top = row == 0 ? firstRowTop : rowSpacing;
        if(row == rowCount -1){
            outRect.bottom = lastRowBottom;
        }
        // Every cell takes the same total horizontal offset, so cells stay equal in width.
        // Example: 3 spans, edges 0 and spacing 15 give 10 each: column 0 gets 0/10, the middle
        // 5/5, the last 10/0, so both gaps are 15.
        int columnSpace = (leftEdge + rightEdge + columnSpacing * (spanCount - 1)) / spanCount;
        if(column == 0){
            //第一列
            outRect.left = leftEdge;
            outRect.right= columnSpace - outRect.left;
        }else if(column == (spanCount -1)){
            outRect.left = columnSpace - rightEdge;
            outRect.right= rightEdge;
        }else{
            outRect.left = columnSpace/2;
            outRect.right = columnSpace/2;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        parent.getChildCount();
    }
}

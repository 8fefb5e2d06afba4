/*
 * An item decoration that reserves space above and below rows and paints horizontal bars into that
 * space. The bars run across the list's width inside its padding. getItemOffsets and onDraw apply
 * the same rules, so each bar fills the gap it reserved. Without a StyleProvider, one dp size and
 * the constructor's paint apply to all rows, shaped by startPosition and the two edge flags. With
 * a provider, each position gets its own top and bottom Style, and the flags are ignored.
 */
package org.torbevo.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import org.torbevo.core.CoreUtils;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Stored in dp and converted with CoreUtils.dp2px at each use, both for offsets and for the
     * drawn rects.
     */
    private float size;
    private boolean drawTopEdge;
    private boolean drawBottomEdge;
    private Paint paint;
    private StyleProvider styleProvider;
    /**
     * Positions below this get neither space nor drawing. The second constructor leaves it at the
     * field default of 0.
     */
    private int startPosition;

    public DividerDecoration(Context context, float dp){
        startPosition = 0;
        drawTopEdge = false;
        drawBottomEdge = true;
        paint = new Paint();
        // A transparent paint means this constructor reserves the gaps but leaves them showing
        // what is behind the list.
        paint.setColor(Color.TRANSPARENT);
        this.size = dp;
    }

    public DividerDecoration(Context context, float dp, int color){
        drawTopEdge = false;
        drawBottomEdge = true;
        paint = new Paint();
        paint.setColor(color);
        this.size = dp;
    }

    /**
     * 设置开始绘制的位置，为0则第一个ItemView上下也绘制
     */
    public DividerDecoration setStartPosition(int startPosition) {
        this.startPosition = startPosition;
        return this;
    }

    /**
     * 是否绘制上边距的分隔
     */
    public DividerDecoration setDrawTopEdge(boolean drawTopEdge) {
        this.drawTopEdge = drawTopEdge;
        return this;
    }

    /**
     * 是否绘制下边距的分隔
     */
    public DividerDecoration setDrawBottomEdge(boolean drawBottomEdge) {
        this.drawBottomEdge = drawBottomEdge;
        return this;
    }

    /**
     * 设置按位置提供分隔样式的StyleProvider
     */
    public DividerDecoration setStyleProvider(StyleProvider styleProvider) {
        this.styleProvider = styleProvider;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // This also skips views whose adapter position is RecyclerView.NO_POSITION (-1) while
        // startPosition is zero or more.
        if(position < startPosition){
            return;
        }
        // Without a provider, the top gap goes only to the first decorated item, and every other
        // item gets a bottom gap.
        if(this.styleProvider == null){
            if(drawTopEdge){
                if(position == startPosition){
                    //第一个ItemView
                    outRect.top = CoreUtils.dp2px(size);
                }
            }
            if(!drawBottomEdge){
                // With drawBottomEdge false, the last adapter item gets no bottom gap. For
                // example, with 5 items, position 4 returns here.
                if(position == parent.getAdapter().getItemCount()-1){
                    //最后一个ItemView
                    return;
                }
            }
            outRect.bottom = CoreUtils.dp2px(size);
        }else{
            Style topStyle = styleProvider.getTopStyle(position);
            Style bottomStyle = styleProvider.getBottomStyle(position);
            if(topStyle !=null){
                outRect.top = CoreUtils.dp2px(topStyle.size);
            }
            if(bottomStyle !=null){
                outRect.bottom = CoreUtils.dp2px(bottomStyle.size);
            }
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        // Bars span from the left padding to the width minus the right padding, so they do not
        // draw under the padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        // Every visible child: the last adapter item is left out by the branches below (without
        // drawBottomEdge), not by skipping the last child on screen, which may have rows below it.
        for (int i = 0; i < childCount; i++) {
            //每一个ItemView
            View childView = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(childView);
            if(position < startPosition){
                continue;
            }
            if(this.styleProvider == null){
                if(drawTopEdge){
                    if(position == startPosition){
                        //第一个ItemView
                        c.drawRect(left, childView.getTop() - CoreUtils.dp2px(size), right, childView.getTop(), paint);
                    }
                }
                if(drawBottomEdge){
                    c.drawRect(left, childView.getBottom(), right, childView.getBottom() + CoreUtils.dp2px(size), paint);
                }else{
                    // This mirrors the offset rule, so no bar is drawn where no bottom gap was
                    // reserved.
                    if(position != parent.getAdapter().getItemCount()-1) {
                        //最后一个ItemView
                        c.drawRect(left, childView.getBottom(), right, childView.getBottom() + CoreUtils.dp2px(size), paint);
                    }
                }
            }else{
                Style topStyle = styleProvider.getTopStyle(position);
                Style bottomStyle = styleProvider.getBottomStyle(position);
                if(topStyle !=null){
                    // The shared paint takes each style's color just before its rect is drawn.
                    // After drawing, the paint keeps the last color used.
                    paint.setColor(topStyle.color);
                    c.drawRect(left, childView.getTop() - CoreUtils.dp2px(topStyle.size), right, childView.getTop(), paint);
                }
                if(bottomStyle !=null){
                    paint.setColor(bottomStyle.color);
                    c.drawRect(left, childView.getBottom(), right, childView.getBottom() + CoreUtils.dp2px(bottomStyle.size), paint);
                }
            }

        }

    }

    /**
     * Called for each position in both getItemOffsets and onDraw. Returning null for a side means
     * no gap and no bar there.
     */
    public interface StyleProvider{
        Style getTopStyle(int childPosition);
        Style getBottomStyle(int childPosition);
    }

    /**
     * size is in dp, and color is a packed ARGB int.
     */
    public static final class Style{
        public Style(float size, @ColorInt int color){
            this.size = size;
            this.color = color;
        }
        public float size;
        public @ColorInt int color;
    }
}

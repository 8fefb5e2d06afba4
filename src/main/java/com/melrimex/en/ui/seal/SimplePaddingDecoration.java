/*
 * Adds spacing around RecyclerView items based on adapter position. Positions 0 and 1 get none,
 * positions 2 and 3 get only side spacing, and later positions also get spacing above. Even and
 * odd positions mirror each other, with the full margin on the outer side and half the middle gap
 * on the inner side. onDrawOver fills the same gaps with rectangles, but the paint colour is fully
 * transparent, so nothing visible is drawn.
 */
package com.melrimex.en.ui.seal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.torbevo.core.CoreUtils;

public class SimplePaddingDecoration extends RecyclerView.ItemDecoration {
    //分割线颜色
    private Paint dividerPaint;
    //分割线高度
    int dividerHeight;
    int dividerLeft;
    int dividerRight;
    int dividerMiddle;

    public SimplePaddingDecoration(Context context) {
        dividerLeft = CoreUtils.dp2px(15);
        dividerRight = CoreUtils.dp2px(15);
        dividerMiddle = CoreUtils.dp2px(15);
        dividerHeight = CoreUtils.dp2px(15);
        dividerPaint = new Paint();
        // Alpha is zero, so every rectangle drawn in onDrawOver is invisible.
        dividerPaint.setColor(0x00000000);
    }

    /**
     * 1.getItemOffsets，获取item四边填充大小
     * @param outRect
     * @param view
     * @param parent
     * @param state
     */
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // 获取item的position,可以根据具体的position单独处理
        int pos = parent.getChildAdapterPosition(view);

        //处理第一行的顶部偏移
        if (pos == 0) {
            return;
        }
        if (pos == 1) {
            return;
        }
        if (pos > 3) {
            outRect.top = dividerHeight;
        }
        /*
            处理左右上的偏移位置
         */
        if (pos % 2 == 0) {
            outRect.left = dividerLeft;

        } else {
            outRect.right = dividerRight;
        }
        // 右右
        if (pos % 2 == 0) {
            // Worked example, if dp2px(15) returns 45: an even item gets left 45 and right 22
            // (integer halving), an odd item gets left 22 and right 45, and two neighbours end up
            // 44 px apart.
            outRect.right = dividerMiddle/2;
        } else {
            outRect.left = dividerMiddle/2;
        }
    }

    /**
     * ItemDecoration 绘图，在Adepter绘制后进行绘制
     * @param c
     * @param parent
     * @param state
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            int left = view.getLeft();
            int right = view.getRight();
            int top = view.getTop();
            int bottom = view.getBottom();
            //绘制顶部矩形
            if (pos > 3) {
                c.drawRect(left, top- dividerHeight, right, top, dividerPaint);
            }
            // 左左部 绘制分割线
            if (pos % 2 == 0) {
                c.drawRect(left - dividerLeft, top, left, bottom+ dividerHeight, dividerPaint);
            } else {
                c.drawRect(right, top, right+ dividerRight, bottom+ dividerHeight, dividerPaint);
            }
            //右右 绘制分割线
            if (pos % 2 == 0) {
                c.drawRect(right, top, right + dividerMiddle/2, bottom+ dividerHeight, dividerPaint);
            } else {
                c.drawRect(left - dividerMiddle/2, top, left, bottom+ dividerHeight, dividerPaint);
            }
        }
    }
}

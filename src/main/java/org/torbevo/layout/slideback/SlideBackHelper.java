package org.torbevo.layout.slideback;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 左边缘右滑返回：把页面的布局包进一个 SlideBackLayout，
 * 从左边缘（24dp内）按下并横向拖动时，页面跟手右移；松手时拖过三分之一宽度就回调 onSlideBack()，否则归位。
 */
public class SlideBackHelper {

    public interface SlideBackListener {
        void onSlideBack();
    }

    /**
     * 在 setContentView 之后调用
     */
    public static SlideBackLayout attach(Activity activity, SlideBackListener listener) {
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        SlideBackLayout layout = new SlideBackLayout(activity, listener);
        contentParent.removeView(content);
        layout.addView(content, content.getLayoutParams() == null
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : content.getLayoutParams());
        contentParent.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    public static class SlideBackLayout extends FrameLayout {
        private final SlideBackListener listener;
        private final int edgeSize;
        private final int touchSlop;
        private boolean tracking;
        private boolean dragging;
        private float downX;
        private float downY;

        public SlideBackLayout(Context context, SlideBackListener listener) {
            super(context);
            this.listener = listener;
            this.edgeSize = (int) (24 * context.getResources().getDisplayMetrics().density);
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    tracking = downX <= edgeSize;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (tracking && !dragging) {
                        float dx = ev.getX() - downX;
                        float dy = ev.getY() - downY;
                        if (dx > touchSlop && dx > Math.abs(dy)) {
                            dragging = true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    tracking = false;
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!tracking) {
                return false;
            }
            float dx = Math.max(0, ev.getX() - downX);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && dx > touchSlop) {
                        dragging = true;
                    }
                    if (dragging) {
                        setContentOffset(dx);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    boolean back = dragging && dx > getWidth() / 3f;
                    tracking = false;
                    dragging = false;
                    setContentOffset(0);
                    if (back) {
                        listener.onSlideBack();
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    tracking = false;
                    dragging = false;
                    setContentOffset(0);
                    return true;
            }
            return true;
        }

        private void setContentOffset(float offset) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setTranslationX(offset);
            }
        }
    }
}

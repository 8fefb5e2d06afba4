package org.torbevo.view;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 状态视图管理：在内容 View 外面包一层 FrameLayout，按状态码把对应的状态布局盖在内容上。
 * 约定的状态码：4 加载中，1 空数据，3 本地错误，2 服务器错误。
 */
public class StatusViewManager {

    private final View contentView;
    private final FrameLayout container;
    private final SparseArray<StatusViewConfig> configs = new SparseArray<>();
    private final SparseArray<View> statusViews = new SparseArray<>();
    private int currentStatus = 0;

    private StatusViewManager(View contentView, FrameLayout container) {
        this.contentView = contentView;
        this.container = container;
    }

    /**
     * Puts a FrameLayout in the content view's place in its parent (same index and layout params)
     * and moves the content into it. The content view must already have a parent.
     */
    public static StatusViewManager create(View contentView) {
        ViewGroup parent = (ViewGroup) contentView.getParent();
        FrameLayout container;
        if (parent instanceof StatusContainer) {
            // A second manager on the same view shares the container made by the first.
            container = (FrameLayout) parent;
        } else {
            container = new StatusContainer(contentView.getContext());
            int index = parent.indexOfChild(contentView);
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(container, index, lp);
            container.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return new StatusViewManager(contentView, container);
    }

    /**
     * Registers (or replaces) the layout for a status code. It is inflated the first time it is
     * shown.
     */
    public StatusViewManager setStatusView(int status, StatusViewConfig config) {
        View old = statusViews.get(status);
        if (old != null) {
            container.removeView(old);
            statusViews.remove(status);
        }
        configs.put(status, config);
        if (currentStatus == status) {
            showStatus(status);
        }
        return this;
    }

    /**
     * Shows the view of a registered status over the content, which is hidden. An unknown code
     * only hides the other status views and the content.
     */
    public void showStatus(int status) {
        currentStatus = status;
        contentView.setVisibility(View.INVISIBLE);
        for (int i = 0; i < statusViews.size(); i++) {
            statusViews.valueAt(i).setVisibility(View.GONE);
        }
        View v = getStatusView(status);
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides every status view and shows the content again.
     */
    public void showContent() {
        currentStatus = 0;
        for (int i = 0; i < statusViews.size(); i++) {
            statusViews.valueAt(i).setVisibility(View.GONE);
        }
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * The inflated view of a status (inflating it now if needed), or null for an unregistered code.
     */
    public View getStatusView(int status) {
        View v = statusViews.get(status);
        if (v == null) {
            StatusViewConfig config = configs.get(status);
            if (config == null) {
                return null;
            }
            v = LayoutInflater.from(container.getContext()).inflate(config.layoutId, container, false);
            if (config.clickListener != null) {
                v.setOnClickListener(config.clickListener);
            }
            v.setVisibility(View.GONE);
            container.addView(v);
            statusViews.put(status, v);
        }
        return v;
    }

    /**
     * The FrameLayout made by create, so that a second create on the same view finds it.
     */
    static class StatusContainer extends FrameLayout {
        StatusContainer(android.content.Context context) {
            super(context);
        }
    }
}

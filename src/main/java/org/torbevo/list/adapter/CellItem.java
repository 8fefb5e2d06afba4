package org.torbevo.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表中一种条目的模板：getLayoutId 给布局，isForViewType 判断数据是否归它，onBindView 填数据。
 * CellAdapter（RecyclerView）和 LinearListHelper（LinearLayout）都用它。
 */
public abstract class CellItem {

    private final Activity activity;
    private OnItemClickListener onItemClickListener;

    public CellItem(Activity activity, OnItemClickListener onItemClickListener) {
        this.activity = activity;
        this.onItemClickListener = onItemClickListener;
    }

    protected abstract int getLayoutId();

    /**
     * Whether this cell shows the data at position. The default matches nothing, so a cell must
     * override it to be chosen by CellAdapter.
     */
    public boolean isForViewType(Object data, int position) {
        return false;
    }

    /**
     * Inflates getLayoutId(). With a null parent the root gets no layout params from a parent.
     */
    public AdapterItemView createView(ViewGroup parent) {
        View view = LayoutInflater.from(parent == null ? activity : parent.getContext()).inflate(getLayoutId(), parent, false);
        return new AdapterItemView(view);
    }

    /**
     * Binds data to a holder made by createView; by default it hands over to onBindView.
     */
    public void bindView(Object data, int position, AdapterItemView holder) {
        onBindView(data, position, holder);
    }

    public void onBindView(Object data, int position, AdapterItemView holder) {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }
}

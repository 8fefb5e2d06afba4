/*
 * Fixes a CellItem's layout and data match from constructor arguments, so a subclass is left to
 * fill its rows in onBindView.
 */
package org.torbevo.list.adapter;

import android.app.Activity;

/**
 * A CellItem for one data class and one layout, given to the constructor.
 */
public abstract class LayoutCellItem<T> extends CellItem {

    private final Class<T> dataClass;
    private final int layoutId;

    public LayoutCellItem(Activity activity, Class<T> dataClass, int layoutId, OnItemClickListener onItemClickListener) {
        super(activity, onItemClickListener);
        this.dataClass = dataClass;
        this.layoutId = layoutId;
    }

    @Override
    protected int getLayoutId() {
        return layoutId;
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        // Subclasses of dataClass match too, and null data never matches a cell of this kind.
        return dataClass.isInstance(data);
    }
}

/*
 * Declares what a tag adapter must supply: item count and lookup, one view per item inside the
 * flow layout, and selection and unselection handling for a position.
 */
package com.app.core.layout.flow;

import android.view.View;

import java.util.HashSet;

public abstract class TagAdapter<T>
{
    public abstract void onSelected(int position, View view);

    public abstract void onUnselected(int position, View view);

    public abstract boolean setSelected(int position, T t);

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Package-private, so only classes in this package can register the listener.
     */
    abstract void setOnDataChangedListener(DataChangeListener listener);

    public abstract int getCount();

    public abstract T getItem(int position);

    @Deprecated
    abstract HashSet<Integer> getPreCheckedList();

    interface DataChangeListener
    {
    }
}

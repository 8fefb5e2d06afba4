/*
 * Serves a list as wheel items, keeping the list itself rather than a copy, so later changes to it
 * are seen by the next call. A null list behaves as empty: count 0, getItem null and indexOf -1.
 */
package com.app.core.wheelpicker.adapter;

import com.app.core.wheel.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel items from a list; a wheel shows each item's toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T o) {
        return items == null ? -1 : items.indexOf(o);
    }
}

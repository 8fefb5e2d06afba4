/*
 * Adapts the picker's three-column callback to a typed one: the first column's index is looked up
 * in items and passed on with the item, while the other columns and the view are ignored.
 */
package com.melrimex.en.countdown;

import android.view.View;

import com.app.core.picker.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Maps the picked index back to its item.
 */
class OptionPickListener<T> implements OnOptionsSelectListener {
    final AppHelper.OptionPickedCallback<T> callback;
    final List<T> items;

    OptionPickListener(AppHelper.OptionPickedCallback<T> callback, List<T> items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 must be a valid index into items.
        callback.onPicked(options1, items.get(options1));
    }
}

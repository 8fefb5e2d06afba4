/*
 * Cell that inflates the shared empty-state layout and binds nothing to it.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;

import com.melrimex.teacher.R;

import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;

public class EmptyStateAdapter extends CellItem {
    public EmptyStateAdapter(Activity activity, OnItemClickListener clickListener) {
        super(activity, clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_emtpy_common;
    }

    @Override
    public void onBindView(Object item, int position, AdapterItemView holder) {
    }

    @Override
    public boolean isForViewType(Object bean, int position) {
        // True for any non-null bean, since every object is an instance of Object. Only a null
        // bean fails this test.
        return bean instanceof Object;
    }
}

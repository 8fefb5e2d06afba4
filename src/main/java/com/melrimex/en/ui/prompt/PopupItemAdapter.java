/*
 * List cell that binds each popup suggestion string into a row. The title shows the text, and the
 * row's select icon gets its own click handler. The row click handler given to the constructor
 * goes to the base cell. The icon handler is built from this adapter, so it can reach both the
 * callback and the popup it must close.
 */
package com.melrimex.en.ui.prompt;

import android.app.Activity;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.app.core.ActivityUtils;

import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.LayoutCellItem;
import org.torbevo.list.adapter.OnItemClickListener;

class PopupItemAdapter extends LayoutCellItem<String> {

    final SearchPopup popup;
    final SearchPopup.SearchPopupCallback listener;

    PopupItemAdapter(SearchPopup popup, Activity activity, Class dataClass, int viewRes, OnItemClickListener itemListener, SearchPopup.SearchPopupCallback listener) {
        super(activity, dataClass, viewRes, itemListener);
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onBindView(Object o, int i, AdapterItemView adapterItemView) {
        // Items are cast to String, and SearchPopup feeds a list of strings, so an item of any
        // other type would throw ClassCastException here.
        String s = (String) o;
        ((TextView)adapterItemView.findViewById(R.id.tv_title)).setText(s);
        // A new listener is made on each bind and captures this row's text, so a recycled view
        // reports the string it now shows.
        ActivityUtils.setOnClick(adapterItemView.findViewById(R.id.iv_pre_select), new PopupTextClickListener(this, s));
    }
}

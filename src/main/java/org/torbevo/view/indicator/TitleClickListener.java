/*
 * Forwards a title click, with the tab's index and view, to the item click listener set on the
 * builder behind the adapter.
 */
package org.torbevo.view.indicator;

import android.view.View;

class TitleClickListener implements View.OnClickListener{
    final IndicatorNavigatorAdapter adapter;
    final int position;

    TitleClickListener(IndicatorNavigatorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.builder.itemClickListener.onItemClick(position, v);
    }
}

/*
 * Click handler for one title of a ListNavigatorAdapter. It reports its fixed position to the
 * adapter's selection callback; the position is set when the title view is built.
 */
package org.torbevo.view.indicator;

import android.view.View;

/**
 * ListNavigatorAdapter 的标题点击事件
 */

class ListItemClickListener implements View.OnClickListener{
    final ListNavigatorAdapter owner;
    final int position;

    ListItemClickListener(ListNavigatorAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.callback.select(position);
    }
}

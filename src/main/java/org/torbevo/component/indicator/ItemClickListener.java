package org.torbevo.component.indicator;

import android.view.View;

/**
 * Bound to one fixed position, so each item view needs its own instance.
 */
class ItemClickListener implements View.OnClickListener {

    final TypicalIndicator indicator;

    final int position;

    ItemClickListener(TypicalIndicator indicator, int position) {
        this.indicator = indicator;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        indicator.setCurrentItem(position, true);
    }

}

/*
 * Click handler tied to one fixed position. Each click on the view it is attached to checks that
 * index in the given CustomRadioGroup, passing true as the second argument.
 */
package org.torbevo.component.indicator;

import android.view.View;

import com.app.core.view.CustomRadioGroup;

public class ItemClickListener implements View.OnClickListener {

    final CustomRadioGroup indicator;

    final int position;

    public ItemClickListener(CustomRadioGroup indicator, int position) {
        this.indicator = indicator;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        indicator.setCheckedIndex(position, true);
    }

}

/*
 * Maps the gender picker's choice onto the parent model and redraws the rows: position 0 stores 1,
 * position 1 stores 2, and any other position keeps the gender but still refreshes.
 */
package com.melrimex.en.ui.common;

import com.melrimex.en.countdown.AppHelper;

class GenderSelectCallback implements AppHelper.OptionPickedCallback<String> {
    final ParentGenderClickListener owner;
    GenderSelectCallback(ParentGenderClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onPicked(int position, String option) {
        if(position == 0)owner.model.setGender(1);
        if(position == 1)owner.model.setGender(2);
        owner.activity.refreshItems(owner.model);
    }
}

/*
 * Attached by SingleChoiceGroup.addItem to each child view; a click calls performSelect with an
 * advance of 1, so the first click on an unselected item gives state 0.
 */
package com.melrimex.en.ui.video;

import android.view.View;

class GroupChildClickListener implements View.OnClickListener{
    final SingleChoiceGroup group;
    final SingleChoiceGroup.SelectableItem item;
    final int index;

    GroupChildClickListener(SingleChoiceGroup group, SingleChoiceGroup.SelectableItem item, int index){
        this.group = group;
        this.item = item;
        this.index = index;
    }


    @Override
    public void onClick(View view) {
        group.performSelect(item, index, 1);
    }
};

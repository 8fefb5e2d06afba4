/*
 * Does nothing on selection; SingleChoiceGroup installs it at construction so performSelect has a
 * listener to call before setSelectListener runs.
 */
package com.melrimex.en.ui.video;

class DefaultSelectListener implements SingleChoiceGroup.SelectListener {
    final SingleChoiceGroup group;
    DefaultSelectListener(SingleChoiceGroup group){
        this.group = group;
    }
    @Override
    public void onSelected(int index, boolean repeated, int state) {
    }
};

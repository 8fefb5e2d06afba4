/*
 * Writes the text submitted in the name dialog into the parent model, then redraws the activity
 * rows from the updated model.
 */
package com.melrimex.en.ui.common;

class ParentNameInputListener implements InputDialog.OnSubmitClickCallback {
    final ParentNameClickListener holder;

    ParentNameInputListener(ParentNameClickListener outer) {
        this.holder = outer;
    }

    @Override
    public void onSubmit(String content) {
        holder.model.setParentName(content);
        holder.activity.refreshItems(holder.model);
    }
}

/*
 * Receives edit and delete actions, each with the affected OpinionModel.
 */
package com.melrimex.en.ui.sns;

import com.melrimex.en.model.OpinionModel;

public interface OnOptionEditClickCallback {
    void onEditClick(OpinionModel model);
    void onDeleteClick(OpinionModel model);
}

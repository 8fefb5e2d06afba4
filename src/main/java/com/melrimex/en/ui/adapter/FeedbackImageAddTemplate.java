/*
 * Matches a ThumbModel with an empty path as the "add image" cell; nothing is bound, so the cell
 * shows only its layout.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;

import com.melrimex.en.R;

import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.model.ThumbModel;

public class FeedbackImageAddTemplate extends AyoItemTemplate {

    public FeedbackImageAddTemplate(Activity context, OnItemClickCallback onClickCallback) {
        super(context, onClickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // The opposite of the image templates' check, so each ThumbModel is either an add cell or
        // an image cell, never both.
        return item instanceof ThumbModel && Lang.isEmpty(((ThumbModel)item).path);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_feedback_image_add;
    }

    @Override
    public void onBindViewHolder(Object item, int position, AyoViewHolder helper) {

    }


}

/*
 * List cell for a ThumbModel whose path is blank; bindView sets nothing, so the row shows its
 * layout as is. The blank check is the exact opposite of the non-blank check in
 * FeedbackImageAdapter and FeedbackImageSimpleAdapter, so each ThumbModel matches either this cell
 * or those.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;

import com.melrimex.teacher.R;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.model.ThumbModel;

public class FeedbackImageAddAdapter extends CellItem {

    public FeedbackImageAddAdapter(Activity activity, OnItemClickListener config) {
        super(activity, config);
    }
    @Override
    public void bindView(Object data, int position, AdapterItemView view) {

    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return data instanceof ThumbModel && CoreUtils.isBlank(((ThumbModel) data).path);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_feedback_image_add;
    }
}

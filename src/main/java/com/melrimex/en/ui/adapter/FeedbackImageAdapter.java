/*
 * List cell for a ThumbModel that has a non-blank path. It loads that path through
 * AppHelper.resolveMediaUrl into a rounded image and wires a delete button. Tapping delete posts
 * an ImageDeleteEvent for this row's position on the default EventBus, leaving removal to whatever
 * subscribes.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.melrimex.teacher.R;
import com.melrimex.en.countdown.AppHelper;
import com.app.core.ActivityUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.model.ThumbModel;
import org.torbevo.view.imageview.MyRoundCornerImageView;

public class FeedbackImageAdapter extends CellItem {

    public FeedbackImageAdapter(Activity activity, OnItemClickListener config) {
        super(activity, config);
    }
    @Override
    public void bindView(Object data, int position, AdapterItemView view) {
        ThumbModel thumbModel = (ThumbModel) data;
        MyRoundCornerImageView img = view.findViewById(R.id.iv_icon);
        ImageLoader.load(getActivity(), img, AppHelper.resolveMediaUrl(thumbModel.path));

        View delImg = view.findViewById(R.id.iv_delete);
        // The listener keeps the position passed to this bind, so the event names the slot the row
        // held when it was last bound.
        ActivityUtils.setOnClick(delImg, new ImageDeleteClickListener(this, position));
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return data instanceof ThumbModel && CoreUtils.isNotBlank(((ThumbModel) data).path);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_feedback_image;
    }
}

/*
 * Shows a ThumbModel that has a path as an image with rounded corners, loaded through Glides from
 * a uri built by AppUtils, with no delete control.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;

import com.melrimex.en.R;
import com.melrimex.en.utils.AppUtils;

import org.torbevo.core.Lang;
import org.torbevo.glide.Glides;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.model.ThumbModel;
import org.torbevo.view.imageview.MyRoundCornerImageView;

public class FeedbackImage2Template extends AyoItemTemplate {

    public FeedbackImage2Template(Activity context, OnItemClickCallback onClickCallback) {
        super(context, onClickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Only thumbnails with a non-empty path; an empty path is matched by the add-placeholder
        // template.
        return item instanceof ThumbModel && Lang.isNotEmpty(((ThumbModel)item).path);
    }

    @Override
    public void onBindViewHolder(Object item, int position, AyoViewHolder helper) {
        ThumbModel model = (ThumbModel) item;
        MyRoundCornerImageView imageView = (MyRoundCornerImageView) helper.id(R.id.iv_icon);

        // The radius is given as 5 dp and converted to pixels, so the corners look the same size
        // on any screen density.
        imageView.setCorner(Lang.dip2px(5));
        Glides.setImageUri(getActivity(), imageView, AppUtils.getThumbModelUri(model.path));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_feedback_image2;
    }
}

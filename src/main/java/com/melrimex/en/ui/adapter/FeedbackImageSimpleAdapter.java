/*
 * Read-only list cell for a ThumbModel with a non-blank path: it rounds the image corners to 5 dp,
 * converted to pixels by CoreUtils.dp2px, then loads the resolved path. Unlike
 * FeedbackImageAdapter, it uses its own layout and attaches no delete listener, so the row only
 * displays the picture.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;

import com.melrimex.teacher.R;
import com.melrimex.en.countdown.AppHelper;

import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.model.ThumbModel;
import org.torbevo.view.imageview.MyRoundCornerImageView;

public class FeedbackImageSimpleAdapter extends CellItem {

    public FeedbackImageSimpleAdapter(Activity activity, OnItemClickListener config) {
        super(activity, config);
    }
    @Override
    public void bindView(Object data, int position, AdapterItemView view) {
        ThumbModel thumbModel = (ThumbModel) data;
        MyRoundCornerImageView img = view.findViewById(R.id.iv_icon);
        img.setCorner(CoreUtils.dp2px(5));
        ImageLoader.load(getActivity(), img, AppHelper.resolveMediaUrl(thumbModel.path));
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        // Blank paths fail this test, so a ThumbModel without a path is not claimed by this cell.
        return data instanceof ThumbModel && CoreUtils.isNotBlank(((ThumbModel) data).path);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_feedback_image2;
    }
}

/*
 * Shows a picked image thumbnail with a delete control. The image loads through Glides from a uri
 * built by AppUtils. Tapping delete does not change the list here; it posts an ImageDeleteEvent
 * carrying the row position on the default EventBus, so a subscriber can remove the item.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.melrimex.en.R;
import com.melrimex.en.utils.AppUtils;
import com.app.core.UI;
import com.app.core.UICallback;

import org.torbevo.core.Lang;
import org.torbevo.glide.Glides;
import org.torbevo.image.ImageDeleteEvent;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.model.ThumbModel;
import org.torbevo.view.imageview.MyRoundCornerImageView;
import org.greenrobot.eventbus.EventBus;

public class FeedbackImageTemplate extends AyoItemTemplate {

    public FeedbackImageTemplate(Activity context, OnItemClickCallback onClickCallback) {
        super(context, onClickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof ThumbModel && Lang.isNotEmpty(((ThumbModel)item).path);
    }

    @Override
    public void onBindViewHolder(Object item, int position, AyoViewHolder helper) {
        ThumbModel model = (ThumbModel) item;
        MyRoundCornerImageView imageView = (MyRoundCornerImageView) helper.id(R.id.iv_icon);
        Glides.setImageUri(getActivity(), imageView, AppUtils.getThumbModelUri(model.path));
        // The listener is set again on every bind, so a recycled holder reports the position of
        // the item it now shows.
        UI.onclick(helper.id(R.id.iv_delete), new UICallback() {
            @Override
            public void onClick(View view) {
                // position is the value passed to this bind, captured by the listener.
                EventBus.getDefault().post(new ImageDeleteEvent(position, true));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_feedback_image;
    }
}

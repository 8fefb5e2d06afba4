/*
 * Binds a TeacherTrainVideoModel into a video row with a rounded thumbnail, title, keyword,
 * creation time and play count. The row is filled only when the model has a non-empty id.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.TeacherTrainVideoModel;
import com.melrimex.en.utils.AppUtils;

import org.torbevo.core.Lang;
import org.torbevo.glide.Glides;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.view.imageview.MyRoundCornerImageView;

public class TrainVideoTemplate extends AyoItemTemplate {
    public TrainVideoTemplate(Activity activity, OnItemClickCallback itemCallback) {
        super(activity, itemCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof TeacherTrainVideoModel;
    }

    @Override
    public void onBindViewHolder(Object item, int position, AyoViewHolder holder) {
        TeacherTrainVideoModel model = (TeacherTrainVideoModel) item;

        MyRoundCornerImageView iv_thumb = holder.id(R.id.iv_thumb);
        // Corner radius of 10 dp, converted to pixels for the view.
        iv_thumb.setCorner(Lang.dip2px(10));
        ImageView iv_play = holder.id(R.id.iv_play);

        TextView tv_title = holder.id(R.id.tv_title);
        TextView tv_keyword = holder.id(R.id.tv_keyword);
        TextView tv_time = holder.id(R.id.tv_time);
        TextView tv_count = holder.id(R.id.tv_count);

        // Without an id the row's text and image are cleared.
        if (Lang.isNotEmpty(model.getId())) {
            tv_title.setText(model.getTitle());
            tv_keyword.setText(model.getKeyword());
            // The create time is parsed to a long and integer-divided by 1000 before formatting,
            // so 1500 becomes 1.
            tv_time.setText(Lang.toDate("yyyy-MM-dd HH:mm", Lang.toLong(model.getCreateTime()) / 1000));
            tv_count.setText(model.getBroadcastNum() + "次播放");
            Glides.setImageUri(getActivity(), iv_thumb, AppUtils.getThumbModelUri(model.getCover()));
        } else {
            tv_title.setText("");
            tv_keyword.setText("");
            tv_time.setText("");
            tv_count.setText("");
            // Holders are reused, so the thumbnail is cleared as well; otherwise a previous row's
            // image would stay visible.
            iv_thumb.setImageDrawable(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_train_video;
    }
}

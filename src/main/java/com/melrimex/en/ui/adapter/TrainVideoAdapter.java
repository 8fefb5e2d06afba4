/*
 * Binds one training video card. The thumbnail's corners are rounded to 10 dp on every bind.
 * Title, keyword, creation time, play count and cover image are filled from the model only when
 * its id is not blank. The create time is read as epoch milliseconds and passed to formatDate in
 * seconds.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.TeacherTrainVideoModel;
import com.melrimex.en.countdown.AppHelper;

import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.view.imageview.MyRoundCornerImageView;

public class TrainVideoAdapter extends CellItem {
    public TrainVideoAdapter(Activity activity, OnItemClickListener clickListener) {
        super(activity, clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_train_video;
    }

    @Override
    public void onBindView(Object item, int position, AdapterItemView holder) {
        TeacherTrainVideoModel model = (TeacherTrainVideoModel) item;

        MyRoundCornerImageView iv_thumb = holder.findView(R.id.iv_thumb);
        iv_thumb.setCorner(CoreUtils.dp2px(10));

        ImageView iv_play = holder.findView(R.id.iv_play);

        TextView tv_title = holder.findView(R.id.tv_title);
        TextView tv_keyword = holder.findView(R.id.tv_keyword);
        TextView tv_time = holder.findView(R.id.tv_time);
        TextView tv_count = holder.findView(R.id.tv_count);

        // Fields are filled only for a non-blank id. Otherwise they are cleared.
        if(CoreUtils.isNotBlank(model.getId())) {
            tv_title.setText(model.getTitle());
            tv_keyword.setText(model.getKeyword());
            tv_time.setText(CoreUtils.formatDate("yyyy-MM-dd HH:mm", CoreUtils.toLong(model.getCreateTime()) / 1000));
            // Example: a broadcastNum of 12 shows 12 followed by the plays suffix.
            tv_count.setText(model.getBroadcastNum() + "次播放");
            // The cover path is passed through AppHelper.resolveMediaUrl before ImageLoader loads
            // it into the rounded thumbnail.
            ImageLoader.load(getActivity(), iv_thumb, AppHelper.resolveMediaUrl(model.getCover()));
        } else {
            tv_title.setText("");
            tv_keyword.setText("");
            tv_time.setText("");
            tv_count.setText("");
            // Removing the drawable ensures that no image from an earlier bind of this view stays
            // visible.
            iv_thumb.setImageDrawable(null);
        }
    }

    @Override
    public boolean isForViewType(Object bean, int position) {
        return bean instanceof TeacherTrainVideoModel;
    }
}

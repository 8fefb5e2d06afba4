/*
 * Binds an SnsItemModel feed post into an item_sns row: formatted time, text that is shortened
 * with an expand toggle when long, a type label, points, media, and a share action.
 * ExpandTextClickListener handles expanding and ShareClickListener handles sharing. Both are
 * created on each bind and hold this adapter, and the share listener reaches the
 * OnItemActionListener given to the constructor.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.SnsItemModel;
import com.melrimex.en.ui.sns.SnsMediaViewHolder;

import com.app.core.ActivityUtils;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.OnItemClickListener;

public class SnsItemAdapter extends CellItem {
    /**
     * Package-private so ShareClickListener can call it; it is set once in the constructor.
     */
    OnItemActionListener listener;

    public SnsItemAdapter(Activity context, OnItemClickListener itemListener, OnItemActionListener l) {
        super(context, itemListener);
        this.listener = l;
    }

    @Override
    public void onBindView(Object model, int position, AdapterItemView item) {
        SnsItemModel sns = (SnsItemModel) model;
        TextView tvTime = item.findView(R.id.tv_time);
        TextView tvContent = item.findView(R.id.tv_content);
        TextView tvFlat = item.findView(R.id.tv_flat);
        TextView tvType = item.findView(R.id.tv_type);
        TextView tvBonus = item.findView(R.id.tv_bonus);

        // createTime is divided by 1000 before it is formatted to minutes.
        String time = CoreUtils.formatDate("yyyy.MM.dd HH:mm", CoreUtils.toLong(sns.getCreateTime())/1000);
        String content = sns.getFeedContent().getTextContent();
        tvTime.setText(time);
        // long texts are cut to 60 chars and can be expanded
        if(CoreUtils.stringLength(content) >= 60){
            tvFlat.setVisibility(View.VISIBLE);

            // Each bind resets the label to 全文, so a rebound row starts collapsed even if it was
            // expanded before.
            String mask = "全文";
            tvFlat.setText(mask);

            // A 75-character post shows its first 60 characters plus "...". The listener keeps
            // this short copy to restore on collapse, while the full text is read from the model.
            String maskContent = content.substring(0, 60) + "...";
            ExpandTextClickListener contentCallback = new ExpandTextClickListener(this, tvFlat, tvContent, sns, maskContent);
            content = maskContent;

            ActivityUtils.setOnClick(tvFlat, contentCallback);
        }else{
            // Short posts hide the toggle and get no new click listener.
            tvFlat.setVisibility(View.GONE);
        }
        tvContent.setText(content);
        // Any relation type other than class_performance, null included, gets the second label.
        tvType.setText("class_performance".equals(sns.getRelationType()) ? "课堂表现" : "作业点评");
        tvBonus.setText(sns.getFeedContent().getPoint() + "枚");

        SnsMediaViewHolder helper = new SnsMediaViewHolder(getActivity(), item.findView(R.id.section_media));
        helper.bindMedia(sns.getFeedContent().getMultiMedias());

        // position is captured now, so ShareClickListener reports the position the row had at this
        // bind.
        ActivityUtils.setOnClick(item.findView(R.id.tv_share), new ShareClickListener(this, position, sns));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_sns;
    }

    @Override
    public boolean isForViewType(Object model, int position) {
        return model instanceof SnsItemModel;
    }

    public interface OnItemActionListener{
        void onShare(int position, SnsItemModel sns);
    }
}

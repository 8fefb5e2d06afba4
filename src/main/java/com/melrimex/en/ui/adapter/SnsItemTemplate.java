/*
 * Binds a feed entry showing its time, its text folded at 60 characters with an expand/collapse
 * toggle, a type label, a point bonus, a media section and a share button. The share callback is
 * given in the constructor and receives the bound position and item when share is tapped.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.SnsItemModel;
import com.melrimex.en.ui.sns.MediaWrapper;
import com.app.core.UI;
import com.app.core.UICallback;

import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class SnsItemTemplate extends AyoItemTemplate {
    /**
     * Set only in the constructor and called on share clicks without a null check, so it must be
     * non-null.
     */
    OnShareClickCallback onShareClickCallback;

    public SnsItemTemplate(Activity activity, OnItemClickCallback clickCallback, OnShareClickCallback onShareClickCallback) {
        super(activity, clickCallback);
        this.onShareClickCallback = onShareClickCallback;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof SnsItemModel;
    }

    @Override
    public void onBindViewHolder(Object object, int position, AyoViewHolder holder) {
        SnsItemModel item = (SnsItemModel)object;

        TextView tvTime = holder.id(R.id.tv_time);
        TextView tv_content = holder.id(R.id.tv_content);
        TextView tv_flat = holder.id(R.id.tv_flat);
        TextView tvType = holder.id(R.id.tv_type);
        TextView tvBonus = holder.id(R.id.tv_bonus);

        // The time is divided by 1000 before formatting, so Lang.toDate receives seconds.
        String time = Lang.toDate("yyyy.MM.dd HH:mm", Lang.toLong(item.getCreateTime())/1000);
        tvTime.setText(time);

        String realConetent = item.getFeedContent().getTextContent();

        // Text that Lang.count measures at 60 or more is shown as its first 60 characters followed
        // by "...", and the toggle is made visible.
        if(Lang.count(realConetent) >= 60){
            tv_flat.setVisibility(View.VISIBLE);
            tv_flat.setText("全文");
            String cont = realConetent.substring(0, 60)+"...";

            realConetent = cont;
            // The toggle reads its own label to decide which way to switch. "全文" shows the full
            // text and relabels to "收起"; any other label restores the shortened text cont.
            UI.onclick(tv_flat, new UICallback() {
                @Override
                public void onClick(View v) {
                    if(tv_flat.getText().toString().equals("全文")){
                        tv_content.setText(item.getFeedContent().getTextContent());
                        tv_flat.setText("收起");
                    }
                    else{
                        tv_content.setText(cont);
                        tv_flat.setText("全文");
                    }
                }
            });
        }
        else{
            // Short text hides the toggle, so a recycled row never shows a toggle left over from a
            // longer entry.
            tv_flat.setVisibility(View.GONE);
        }
        tv_content.setText(realConetent);

        // The homework-review label is the default; only class_performance changes it, so
        // "homework" and any unknown type show the same label.
        String type = "作业点评";
        if("class_performance".equals(item.getRelationType())){
            type = "课堂表现";
        }
        else if("homework".equals(item.getRelationType())){
            type = "作业点评";
        }
        tvType.setText(type);

        // The point value is concatenated as it is, with no rounding or conversion.
        tvBonus.setText(item.getFeedContent().getPoint()+"枚");

        View media = holder.id(R.id.section_media);
        MediaWrapper mediaWrapper = new MediaWrapper(getActivity(), media);
        mediaWrapper.setData(item.getFeedContent().getMultiMedias());

        UI.onclick(holder.id(R.id.tv_share), new UICallback() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, not a fresh adapter position.
                onShareClickCallback.onItemClick(position, item);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_sns;
    }

    /**
     * Receives share clicks with the bound position and the feed item.
     */
    public static interface OnShareClickCallback{
        void onItemClick(int position, SnsItemModel item);
    }
}

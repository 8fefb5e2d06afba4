/*
 * Binds one seal history record per row: a type label, a month-day-time stamp and a signed point
 * change. Known relation types are shown as fixed labels, and the record's own detail text is used
 * for any other type.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.SealHistoryModel;

import java.util.HashMap;
import java.util.Map;

import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class SealHistoryTemplate extends AyoItemTemplate {
    public SealHistoryTemplate(Activity activity, OnItemClickCallback clickCallback) {
        super(activity, clickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof SealHistoryModel;
    }

    @Override
    public void onBindViewHolder(Object object, int position, AyoViewHolder holder) {
        SealHistoryModel item = (SealHistoryModel)object;

        TextView tvType = holder.id(R.id.tv_type);
        TextView tvInfo = holder.id(R.id.tv_info);
        TextView tvCost = holder.id(R.id.tv_cost);

        // The label map is rebuilt on every bind. An unknown or null relation type leaves str as
        // the record's detail text.
        Map<String, String> map = new HashMap<>();
        map.put("complete_attendance", "考勤签到");
        map.put("complete_homework", "完成作业");
        map.put("exchange_goods", "礼品兑换");
        map.put("other", "其他");

        String str = item.getDetail();

        if(map.containsKey(item.getRelationType())){
            str = map.get(item.getRelationType());
        }

        tvType.setText(str);

        // The stored time is divided by 1000 before formatting, so Lang.toDate receives seconds.
        long createTime = Lang.toLong(item.getCreateTime()) / 1000;
        str = Lang.toDate("MM月dd日 HH:mm", createTime);
        // Only one leading zero is dropped, so "03月05日 08:00" becomes "3月05日 08:00" and the day
        // keeps its zero.
        if(str.startsWith("0")){
            str = str.substring(1);
        }

        tvInfo.setText(str);

        int point = (int)Math.round(Lang.toDouble(item.getPoint()));
        // Only positive values get a "+" prefix. For example, 5 gives "+5", -20 gives "-20" and 0
        // gives "0".
        str = (point > 0 ? "+" : "")+point;
        tvCost.setText(str+"");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_seal_history;
    }
}

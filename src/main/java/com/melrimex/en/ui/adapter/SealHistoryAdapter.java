/*
 * Binds one SealHistoryModel to a history row: a label for the kind of entry, its creation time,
 * and a signed, rounded point amount.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.SealHistoryModel;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;

import java.util.HashMap;
import java.util.Map;

public class SealHistoryAdapter extends CellItem {

    public SealHistoryAdapter(Activity activity, OnItemClickListener clickListener) {
        super(activity, clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_seal_history;
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return (data instanceof SealHistoryModel);
    }

    @Override
    public void onBindView(Object data, int position, AdapterItemView holder) {
        SealHistoryModel m = (SealHistoryModel) data;
        TextView tv_type = holder.findViewById(R.id.tv_type);
        TextView tv_info = holder.findViewById(R.id.tv_info);
        TextView tv_cost = holder.findViewById(R.id.tv_cost);

        // The four known relation types map to fixed labels. Any other type, including null, falls
        // back to getDetail(). The map is rebuilt on each bind.
        Map<String, String> map = new HashMap<>();
        map.put("complete_attendance", "考勤签到");
        map.put("complete_homework", "完成作业");
        map.put("exchange_goods", "礼品兑换");
        map.put("other", "其他");
        String label = m.getDetail();
        if(map.containsKey(m.getRelationType())){
            label = map.get(m.getRelationType());
        }

        tv_type.setText(label);
        long res = CoreUtils.toLong(m.getCreateTime())/1000;
        String dateStr = CoreUtils.formatDate("MM月dd日 HH:mm", res);
        // Only the first character is dropped, and only when it is a zero, so "03月07日 09:15"
        // becomes "3月07日 09:15" while the day keeps its padding.
        dateStr = (dateStr.startsWith("0")?dateStr.substring(1):dateStr);
        tv_info.setText(dateStr);

        // Math.round rounds halves upward, so "12.5" gives 13 and "-2.5" gives -2. Only positive
        // values get a "+", so 13 shows "+13", 0 shows "0" and -2 shows "-2".
        int cost = (int) Math.round(CoreUtils.toDouble(m.getPoint()));
        tv_cost.setText((cost>0?"+":"") + cost+ "");
    }
}

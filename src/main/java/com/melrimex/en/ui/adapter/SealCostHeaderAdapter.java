/*
 * Binds a SealNumModel into a header that shows two point figures, the total and the bonus amount.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.SealNumModel;

import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;

public class SealCostHeaderAdapter extends CellItem {

    public SealCostHeaderAdapter(Activity activity, OnItemClickListener clickListener){
        super(activity, clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_header_seal_cost_header;
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return (data instanceof SealNumModel);
    }

    @Override
    public void onBindView(Object data, int position, AdapterItemView holder) {
        SealNumModel m = (SealNumModel) data;
        TextView tv_num1 = holder.findViewById(R.id.tv_num1);//积分总数
        TextView tv_num2 = holder.findViewById(R.id.tv_num2);//累计发放
        // Appending "" turns the value into text. If a getter returns an int, passing it bare
        // would call setText(int), which looks up a string resource instead of showing the number.
        tv_num1.setText(m.getTotalPoint()+ "");
        tv_num2.setText(m.getBonusPoint()+ "");
    }

}

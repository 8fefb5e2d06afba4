/*
 * Binds a StudentModel into an item_child row: an avatar loaded from a resolved media URL, the
 * name, a localized age text, and a border drawable that marks the selected child.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.app.core.model.StudentModel;
import com.melrimex.en.countdown.AppHelper;

import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.OnItemClickListener;

public class ChildListAdapter extends CellItem {
    public ChildListAdapter(Activity content, OnItemClickListener itemListener) {
        super(content, itemListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_child;
    }

    @Override
    public void onBindView(Object model, int position, AdapterItemView item) {
        StudentModel data = (StudentModel) model;
        ImageView iv_avatar = item.findView(R.id.iv_avatar);
        TextView tv_name = item.findView(R.id.tv_name);
        TextView tv_info = item.findView(R.id.tv_info);

        ImageLoader.load(getActivity(), iv_avatar, AppHelper.resolveMediaUrl(data.getHeadPic()));
        tv_name.setText(data.getStudentName());
        // The Y and M markers in the age string are swapped for Chinese units, so "5Y3M" becomes
        // "5年3月".
        tv_info.setText(CoreUtils.toStringSafe(data.getAge()).replace("Y", "年").replace("M", "月"));
        // Only a selected value of exactly 1 gives the selected border; any other value, including
        // 0, gives the deselected one. Both branches set a background so a reused row view does
        // not keep the earlier border.
        if(data.getSelected() == 1){
            item.itemView.setBackgroundResource(R.drawable.border_child_item_selected);
        }else {
            item.itemView.setBackgroundResource(R.drawable.border_child_item_deselected);
        }
    }

    @Override
    public boolean isForViewType(Object model, int position) {
        return model instanceof StudentModel;
    }
}

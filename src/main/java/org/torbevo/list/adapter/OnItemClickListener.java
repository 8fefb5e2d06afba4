package org.torbevo.list.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表条目点击：parent 是列表（RecyclerView 或 LinearLayout），view 是条目的根 View，data 是该位置的数据
 */
public interface OnItemClickListener {
    void onItemClick(ViewGroup parent, View view, int position, Object data);
}

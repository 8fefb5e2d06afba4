/*
 * Runs TitleAdapter's binding first, then sets the value line's visibility from the row, so a
 * reused cell never keeps the state it had for another row.
 */
package com.melrimex.en.countdown;

import android.app.Activity;
import android.view.View;

import com.melrimex.teacher.R;

import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.view.InfoRow;

/**
 * A field row whose value line is hidden while the row has no value.
 */
class TitleSubtitleAdapter extends TitleAdapter {

    TitleSubtitleAdapter(Activity activity, Class<InfoRow> dataClass, int layoutId, OnItemClickListener listener) {
        super(activity, dataClass, layoutId, listener);
    }

    @Override
    public void onBindView(Object data, int position, AdapterItemView holder) {
        super.onBindView(data, position, holder);
        // Only null hides the line; an empty string still leaves it visible.
        holder.findView(R.id.tv_subtitle).setVisibility(((InfoRow) data).getValue() == null ? View.GONE : View.VISIBLE);
    }
}

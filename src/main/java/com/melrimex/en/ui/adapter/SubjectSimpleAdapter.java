/*
 * List cell for a QuestionModel that shows a one-based number, zero-padded to two digits below 10,
 * beside the question title.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.QuestionModel;

import org.torbevo.list.adapter.OnItemClickListener;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;

public class SubjectSimpleAdapter extends CellItem {

    public SubjectSimpleAdapter(Activity activity, OnItemClickListener config) {
        super(activity, config);
    }

    @Override
    public void bindView(Object data, int position, AdapterItemView view) {
        QuestionModel model = (QuestionModel) data;
        TextView titleText = view.findViewById(R.id.tv_title);
        TextView subtitleText = view.findViewById(R.id.tv_subtitle);
        // The zero-based position becomes one-based, then values below 10 get a leading zero:
        // position 0 shows 01, position 8 shows 09, position 9 shows 10, and position 120 shows
        // 121.
        position ++;
        titleText.setText("" + position);
        // This second setText replaces the unpadded text set just above.
        if(position < 10){
            titleText.setText("0" + position);
        }

        subtitleText.setText(model.getTitle());
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return data instanceof QuestionModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_subject_simple;
    }
}

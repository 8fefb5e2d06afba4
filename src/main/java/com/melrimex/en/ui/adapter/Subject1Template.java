/*
 * Binds one QuestionModel as a numbered row holding a one-based number padded to two digits and
 * the question title.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.QuestionModel;

import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class Subject1Template extends AyoItemTemplate {

    public Subject1Template(Activity activity, OnItemClickCallback callback) {
        super(activity, callback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof QuestionModel;
    }

    public void onBindViewHolder(Object item, int position, AyoViewHolder holder) {
        QuestionModel question = (QuestionModel) item;

        TextView tvNumber= holder.id(R.id.tv_title);
        TextView tvTitle= holder.id(R.id.tv_subtitle);

        // position is zero-based. Position 0 shows "01" and position 8 shows "09". Position 9
        // gives i = 10 and shows "10" with no padding, and numbers from 100 up show all their
        // digits.
        int i = position + 1;
        // This text is set for every row and is overwritten by the padded form when i is below 10.
        tvNumber.setText(i + "");
        if (i < 10) {
            tvNumber.setText("0" + i);
        }
        tvTitle.setText(question.getTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_subject_simple;
    }
}

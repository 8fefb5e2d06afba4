/*
 * Binds one AnsweredQuestionModel into a numbered cell of a homework answer grid. The cell height
 * is computed from the screen width. Its background and number colour come from the answer's
 * rating: one drawable with red for "D", another with green for any other rating, and a third with
 * grey when there is no answer or no rating.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melrimex.en.R;
import com.melrimex.en.model.AnsweredQuestionModel;

import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class QaSubmitInfoTemplate extends AyoItemTemplate {
    public QaSubmitInfoTemplate(Activity activity, OnItemClickCallback onItemClickCallback) {
        super(activity, onItemClickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof AnsweredQuestionModel;
    }

    @Override
    public void onBindViewHolder(Object itemEntity, int i, AyoViewHolder vh) {
        AnsweredQuestionModel model = (AnsweredQuestionModel) itemEntity;
        TextView tv_title = vh.id(R.id.tv_title);
        // The height is a quarter of the screen width left after 30dp and 75dp. On a 1080px screen
        // where dip2px gives 90 and 225, that is (1080 - 90 - 225) / 4 = 191 after integer
        // division.
        int itemWidth = (Lang.screenWidth() - Lang.dip2px(30) - Lang.dip2px(75))/4;
        // Width fills the column and height is the computed value; the root's layout params are
        // replaced on every bind.
        GridLayoutManager.LayoutParams params = new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth);
        vh.root().setLayoutParams(params);

        TextView tv_order = vh.id(R.id.tv_order);
        // i + 1 is added as integers before the string concatenation, so position 0 shows "1".
        tv_order.setText(i+1+"");

        // A rating colour needs both the answer and its rating; if either is missing, the neutral
        // style is used.
        if(model.getAnswerQuestion() != null && model.getAnswerQuestion().getAnswerRating() != null){
            if(model.getAnswerQuestion().getAnswerRating().equals("D")){
                vh.root().setBackgroundResource(R.drawable.bg_homework_content_bad);
                tv_order.setTextColor(Lang.rcolor("#E50212"));
            } else {
                vh.root().setBackgroundResource(R.drawable.bg_homework_content_others);
                tv_order.setTextColor(Lang.rcolor("#1FA939"));
            }
        } else {
            vh.root().setBackgroundResource(R.drawable.bg_homework_content_none);
            tv_order.setTextColor(Lang.rcolor("#999999"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_qa_submit_info;
    }
}

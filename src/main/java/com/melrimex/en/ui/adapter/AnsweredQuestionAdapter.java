/*
 * Binds one AnsweredQuestionModel into a grid cell that shows only its one-based position. The
 * cell is sized so that four fit across the screen. Its background and number colour show whether
 * the question was answered and whether its rating is "D". The list framework picks this cell
 * through isForViewType and fills it in onBindView.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melrimex.teacher.R;
import com.melrimex.en.model.AnsweredQuestionModel;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.list.adapter.OnItemClickListener;

public class AnsweredQuestionAdapter extends CellItem {

    public AnsweredQuestionAdapter(Activity activity, OnItemClickListener clickListener) {
        super(activity, clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_qa_submit_info;
    }

    @Override
    public boolean isForViewType(Object data, int position) {
        return (data instanceof AnsweredQuestionModel);
    }

    @Override
    public void onBindView(Object data, int position, AdapterItemView holder) {
        AnsweredQuestionModel m = (AnsweredQuestionModel) data;
        TextView tv_title = holder.findViewById(R.id.tv_title);

        // Width per cell is (screen − 30dp − 75dp) / 4, using integer division that truncates; for
        // example a 1080px screen at density 3 gives (1080 − 90 − 225) / 4 = 191px. That value
        // becomes the cell height, and width −1 is MATCH_PARENT within the grid span.
        int screenWidth = CoreUtils.getScreenWidth();
        int leftRightMargin = CoreUtils.dp2px(30);
        int itemMargin = CoreUtils.dp2px(75);
        int itemWidth = (screenWidth - leftRightMargin - itemMargin)/4;
        GridLayoutManager.LayoutParams params = new GridLayoutManager.LayoutParams(-1, itemWidth);
        holder.getRoot().setLayoutParams(params);


        TextView tv_order = holder.findViewById(R.id.tv_order);
        tv_order.setText((position+1)+"");




        // The grey default is kept for both unanswered branches; only the two rated branches
        // replace it.
        String colorStr = "#999999";
        // A null answer or null rating is caught before getAnswerRating().equals is reached, so
        // neither case can throw there.
        if(m.getAnswerQuestion() == null || m.getAnswerQuestion().getAnswerRating() == null){
            //未作答
            holder.getRoot().setBackgroundResource(R.drawable.bg_homework_content_none);
        }else{
            // A "no_answer" status or an empty rating string counts as unanswered, the same as a
            // missing answer.
            if("no_answer".equals(m.getAnswerStatus()) || "".equals(m.getAnswerQuestion().getAnswerRating())){
                //未作答
                holder.getRoot().setBackgroundResource(R.drawable.bg_homework_content_none);
            }else{
                // Only an exact, case-sensitive "D" gets the bad background and red text; every
                // other non-empty rating gets the green style.
                if(m.getAnswerQuestion().getAnswerRating().equals("D")){
                    holder.getRoot().setBackgroundResource(R.drawable.bg_homework_content_bad);
                    colorStr = "#E50212";
                }else{
                    holder.getRoot().setBackgroundResource(R.drawable.bg_homework_content_others);
                    colorStr = "#1FA939";
                }
            }
        }

        tv_order.setTextColor(CoreUtils.parseColor(colorStr));
    }




}

/*
 * Draws a word-mark exam question as a row of letter or choice tiles in a FlexboxLayout, and
 * records the learner's pick. The constructor runs onPageCreate, which calls setupChoice with the
 * answer hidden and editing allowed. setupChoice sets the choice items' state flags (selected,
 * answered, myChoice, rightAnswer) and then calls notifyWorkMarkItemsChange, which builds one view
 * per item through WordMarkTemplate. Both methods work on the question's own choice list, and the
 * template's colours depend on those flags. A tap rewrites the flags, redraws the row, stores the
 * choice in the answered question and calls the submit delegate.
 */
package com.melrimex.en.ui.exam;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.model.QuestionChoiceItemModel;
import com.melrimex.en.utils.AppUtils;
import com.app.core.BaseActivity;
import com.app.core.UI;
import com.app.core.UICallback;
import com.app.core.UIWrapper;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.Kit;
import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.SimpleTemplate;

public class ChoiceWordMarkWrapper extends UIWrapper {
    /**
     * Shared question and answer record; its choice items are changed in place by setupChoice and
     * by tile clicks.
     */
    AnsweredQuestionModel data;
    /**
     * Called after every accepted tap so the caller can save the new answer.
     */
    ChoiceSubmitDelegate choiceSubmitDelegate;

    /**
     * Copies of the last setupChoice arguments; the click handlers use the values passed into
     * notifyWorkMarkItemsChange instead.
     */
    private boolean isShowAnswer = false;
    private boolean isEditable = false;


    public ChoiceWordMarkWrapper(BaseActivity activity, FlexboxLayout root, AnsweredQuestionModel data, ChoiceSubmitDelegate choiceSubmitDelegate) {
        super(activity, root);
        this.data = data;
        this.choiceSubmitDelegate = choiceSubmitDelegate;

        onPageCreate();
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        setupChoice(false, true);
    }

    /** 不显示答案时，清除选择状态；
     * 显示答案时，标出我的选择和正确答案 */
    private void setupChoice(boolean isShowAnswer, boolean isEditable) {
        this.isShowAnswer = isShowAnswer;
        this.isEditable = isEditable;
        // Only the "word_mark" type rebuilds its choices and makes the root visible; any other
        // type leaves the root hidden and empty.
        String questionType = data.getQuestionVO().getQuestionType();

        FlexboxLayout root = (FlexboxLayout) this.getRoot();
        // The root is hidden and emptied first so that nothing from an earlier render stays on
        // screen.
        root.setVisibility(View.GONE);
        root.removeAllViews();

        //单词拼写，需要在这里转置成choice的格式
        if("word_mark".equals(questionType)){
            // The correct answer is taken from the question's mark, so the reveal step below can
            // compare against it.
            data.getQuestionVO().setChoiceItems(AppUtils.makeChoicesForWordMark(data.getQuestionVO().getWord()));
            data.getQuestionVO().setAnswer(data.getQuestionVO().getMark());
        }

        List<QuestionChoiceItemModel> choiceItems = data.getQuestionVO().getChoiceItems();//选项
        if(isShowAnswer){//需要显示答案
            List<String> answers = new ArrayList<>();//正确答案
            String strAnswer = data.getQuestionVO().getAnswer();//数组的json字符串
            if(Lang.isNotEmpty(strAnswer)){
                // The answer may be a JSON array or one plain value: "[\"a\",\"b\"]" becomes [a,
                // b], while "a" becomes [a].
                if(strAnswer.startsWith("[")){//数组
                    answers = JsonUtils.parseList(strAnswer, String.class);
                }else{
                    answers.add(strAnswer);
                }
            }
            // The saved answer is read as comma-separated items, so "a,c" gives [a, c].
            List<String> selected = Lang.splitToList(data.getAnswerQuestion().getAnswerContent(), ",");
            for (int i = 0; i < Lang.count(choiceItems); i++) {
                if(selected.contains(choiceItems.get(i).getItem())){//是我的选择
                    choiceItems.get(i).setSelected(true);
                    choiceItems.get(i).setAnswered(true);
                    choiceItems.get(i).setMyChoice(true);
                    choiceItems.get(i).setRightAnswer(answers.contains(choiceItems.get(i).getItem()));
                }else{//错选，或者空白
                    if(answers.contains(choiceItems.get(i).getItem())){
                        choiceItems.get(i).setSelected(true);
                        choiceItems.get(i).setAnswered(true);
                        choiceItems.get(i).setMyChoice(false);
                        choiceItems.get(i).setRightAnswer(true);
                    }
                }
            }
        }else{//不显示答案的时候，要重置发状态
            //每次渲染前都要清空答案状态，因为选择是操作数据源的
            for (int i = 0; i < Lang.count(choiceItems); i++) {
                choiceItems.get(i).setSelected(false);
                choiceItems.get(i).setAnswered(false);
                choiceItems.get(i).setMyChoice(false);
                choiceItems.get(i).setRightAnswer(false);
            }
        }

        if("word_mark".equals(questionType)){//单词拼写
            root.setVisibility(View.VISIBLE);
            notifyWorkMarkItemsChange(root, choiceItems, isShowAnswer, isEditable);
        }
    }

    /** 单词拼写，绘制选项
     * @param section_wordmark
     * @param list
     */
    private void notifyWorkMarkItemsChange(FlexboxLayout section_wordmark, List<QuestionChoiceItemModel> list, boolean showAnswer, boolean editable){
        // Every call rebuilds all tiles from the current flags, so a redraw also gives each tile a
        // fresh click handler.
        section_wordmark.removeAllViews();
        WordMarkTemplate template = new WordMarkTemplate(getActivity());
        for(int i=0; i<Lang.count(list); i++){
            final QuestionChoiceItemModel item = list.get(i);

            AyoViewHolder holder = Kit.getView(template, list.get(i), i);
            View itemView = holder.itemView;

            // Each tile is 35x50 dp. Tiles after the first also grow to fill space and sit 15 dp
            // to the right of the one before.
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(Lang.dip2px(35), Lang.dip2px(50));
            if(i != 0) {
                layoutParams.setFlexGrow(1);
                layoutParams.setAlignSelf(0);
                layoutParams.leftMargin = Lang.dip2px(15);
            }
            section_wordmark.addView(itemView, layoutParams);

            UI.onclick(itemView, new UICallback() {
                @Override
                public void onClick(View v) {
                    if(!editable) return;//不可编辑的都不给选
                    if(showAnswer) return;//检查结果状态不让做操作的

                    // Only one tile can be selected at a time, so all others are cleared before
                    // the tapped one is marked.
                    for(int i=0; i<Lang.count(list); i++){
                        list.get(i).setSelected(false);
                    }
                    item.setSelected(true);
                    notifyWorkMarkItemsChange(section_wordmark, list, showAnswer, editable);
                    item.setSelected(true);
                    item.setMyChoice(true);
                    // Stores the single tapped item as the whole answer, in the same comma-split
                    // format that setupChoice reads back.
                    data.getAnswerQuestion().setAnswerContent(item.getItem());
                    choiceSubmitDelegate.submit();
                }
            });
        }
    }

    /**
     * Called from outside to redraw in reveal mode or edit mode. The flags are recomputed from the
     * saved answer each time.
     */
    public void showAnswer(boolean isShowAnswer, boolean isEditable){
        setupChoice(isShowAnswer, isEditable);
    }

    /**
     * Chooses circle icons for options and rectangle icons otherwise. A selected item that is not
     * yet answered shows the right icon, an answered one shows right or wrong, and an unselected
     * one hides the icon.
     */
    private static void handleSelected(QuestionChoiceItemModel model, ImageView iv, boolean isOption){
        int rightResId;
        int wrongResId;
        if(isOption) {
            rightResId = R.drawable.ic_subject_result_right_circle;
            wrongResId = R.drawable.ic_subject_result_wrong_circle;
        }else{
            rightResId = R.drawable.ic_subject_result_right_rect;
            wrongResId = R.drawable.ic_subject_result_wrong_rect;
        }
        if(model.isSelected()){
            iv.setVisibility(View.VISIBLE);
            if(model.isAnswered()) {
                if(model.isRightAnswer()){//我的选择是对的
                    iv.setImageResource(rightResId);
                }else{//我的选择是错的
                    iv.setImageResource(wrongResId);
                }
            }else{//正在选择中
                iv.setImageResource(rightResId);
            }
        }else{
            iv.setVisibility(View.GONE);
        }
    }

    //单词拼写
    class WordMarkTemplate extends SimpleTemplate<QuestionChoiceItemModel> {

        public WordMarkTemplate(Activity ctx) {
            super(ctx, QuestionChoiceItemModel.class, R.layout.layout_subject_item_word_mark, null);
        }

        @Override
        public void onBindViewHolder(Object obj0, int i, AyoViewHolder holder) {
            QuestionChoiceItemModel item = (QuestionChoiceItemModel) obj0;

            TextView tv = (TextView) holder.itemView;
            tv.setText(item.getContent());
            if(item.isSelected()){
                if(item.isAnswered()) {
                    if(item.isRightAnswer()){
                        tv.setBackgroundResource(R.drawable.bg_subject_word_mark_item_selected);
                    }else{
                        tv.setBackgroundResource(R.drawable.bg_subject_word_mark_item_wrong);
                    }
                }else{
                    tv.setBackgroundResource(R.drawable.bg_subject_word_mark_item_selected);
                }
            }else{
                tv.setBackgroundResource(R.drawable.bg_subject_word_mark_item_normal);
            }
        }
    }

}

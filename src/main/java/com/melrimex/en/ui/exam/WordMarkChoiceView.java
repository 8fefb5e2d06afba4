/*
 * Presenter that lays out a word_mark question's choices as tiles in a FlexboxLayout.
 * refreshChoices resets the choice items' flags while answering, or marks chosen and correct items
 * when the answer is shown. renderChoices turns the items into tiles whose click listeners write
 * the chosen item back as the answer. onCreate renders once in answering, editable mode, and
 * update re-renders with new flags.
 */
package com.melrimex.en.ui.exam;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.model.QuestionChoiceItemModel;
import com.melrimex.en.countdown.AppHelper;
import com.app.core.ActivityUtils;
import com.app.core.BaseActivity;
import com.app.core.LifeCyclePresenter;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.LayoutCellItem;

public class WordMarkChoiceView extends LifeCyclePresenter {

    AnsweredQuestionModel answeredQuestion;
    ChoiceSectionListener callback;

    private boolean showAnswer = false;
    private boolean editable = false;

    public WordMarkChoiceView(BaseActivity host, FlexboxLayout view, AnsweredQuestionModel answeredQuestion, ChoiceSectionListener callback) {
        super(host, view);
        this.answeredQuestion = answeredQuestion;
        this.callback = callback;
        onCreate();
    }



    /**
     * Tiles are rebuilt from scratch on each call; each is 35dp by 50dp, and tiles after the first
     * may grow into spare row space.
     */
    void renderChoices(FlexboxLayout layout, List<QuestionChoiceItemModel> choices, boolean readOnly, boolean answered) {
        layout.removeAllViews();
        WordMarkChoiceAdapter adapter = new WordMarkChoiceAdapter(getActivity());
        for (int i = 0; i < CoreUtils.collectionSize(choices); i++) {
            QuestionChoiceItemModel choice = choices.get(i);
            View itemView = ViewUtils.createViewHolder(adapter, choices.get(i), i).holder.itemView;

            FlexboxLayout.LayoutParams p = new FlexboxLayout.LayoutParams(CoreUtils.dp2px(35f), CoreUtils.dp2px(50f));
            if(i != 0){
                p.setFlexGrow(1);
                p.setAlignSelf(0);
            }
            layout.addView(itemView, p);

            // The listener gets the full list so a click can clear the other items and call this
            // method again with the same flags.
            ActivityUtils.setOnClick(itemView, new ChoiceClickListener(this, answered, readOnly, choices, choice, layout));
        }
    }

    public void update(boolean showAnswer, boolean editable) {
        refreshChoices(showAnswer, editable);
    }

    private void refreshChoices(boolean showAnswer, boolean editable) {
        this.showAnswer = showAnswer;
        this.editable = editable;

        String questionType = answeredQuestion.getQuestionVO().getQuestionType();

        // The root view must be the FlexboxLayout given to the constructor; it stays hidden for
        // every type other than word_mark.
        FlexboxLayout layout = (FlexboxLayout) getRootView();
        layout.setVisibility(View.GONE);
        layout.removeAllViews();

        if (("word_mark".equals(questionType))) {//单词标注
            // For word_mark, the choices are rebuilt from the word and the expected answer is
            // taken from the mark, replacing what the model held.
            List<QuestionChoiceItemModel> choiceItems = AppHelper.splitToChoiceItems(answeredQuestion.getQuestionVO().getWord());
            answeredQuestion.getQuestionVO().setChoiceItems(choiceItems);
            answeredQuestion.getQuestionVO().setAnswer(answeredQuestion.getQuestionVO().getMark());
        }

        List<QuestionChoiceItemModel> choiceItems = answeredQuestion.getQuestionVO().getChoiceItems();
        if (showAnswer) {//查看报告
            List<String> answers = new ArrayList<>();
            // The expected answer is parsed as a JSON array when it starts with a bracket and used
            // as a single value otherwise; a blank answer leaves the list empty.
            String answer = answeredQuestion.getQuestionVO().getAnswer();
            if (CoreUtils.isNotBlank(answer)) {


                if(answer.startsWith("[")){
                    answers = JsonUtils.parseList(answer, String.class);//多个answer
                }else{
                    answers.add(answer);//单个answer
                }
            }

            // The user's answers are the stored content split on commas. With expected ["a","b"]
            // and stored "a,c": a is chosen and right, c is chosen and wrong, b is unchosen but
            // right, and other items stay unselected.
            List<String> myAnswers = CoreUtils.splitToList(answeredQuestion.getAnswerQuestion().getAnswerContent(), ",");
            for (int i = 0; i < CoreUtils.collectionSize(choiceItems); i++) {
                if (myAnswers.contains(choiceItems.get(i).getItem())) {//我选的
                    choiceItems.get(i).setSelected(true);
                    choiceItems.get(i).setAnswered(true);
                    choiceItems.get(i).setMyChoice(true);

                    choiceItems.get(i).setRightAnswer(answers.contains(choiceItems.get(i).getItem()));//我选的，是否选对

                } else {//我没选

                    if (answers.contains(choiceItems.get(i).getItem())) {//没选，但是应该选的
                        choiceItems.get(i).setSelected(true);
                        choiceItems.get(i).setAnswered(true);
                        choiceItems.get(i).setMyChoice(false);

                        choiceItems.get(i).setRightAnswer(true);
                    }

                }
            }
        } else {//做题阶段
            // While answering, every flag is cleared, so earlier selections are not restored from
            // the stored answer.
            for (int i = 0; i < CoreUtils.collectionSize(choiceItems); i++) {
                choiceItems.get(i).setSelected(false);
                choiceItems.get(i).setAnswered(false);
                choiceItems.get(i).setMyChoice(false);
                choiceItems.get(i).setRightAnswer(false);
            }
        }

        if (("word_mark".equals(questionType))) {
            layout.setVisibility(View.VISIBLE);
            // showAnswer is passed as readOnly and editable as answered, so tiles accept clicks
            // only when editable and not showing answers.
            renderChoices(layout, choiceItems, showAnswer, editable);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        refreshChoices(false, true);
    }






    class WordMarkChoiceAdapter extends LayoutCellItem<QuestionChoiceItemModel> {

        public WordMarkChoiceAdapter(Activity host) {
            super(host, QuestionChoiceItemModel.class, R.layout.layout_subject_item_word_mark, null);
        }

        @Override
        public void onBindView(Object item, int position, AdapterItemView holder) {
            QuestionChoiceItemModel choice = (QuestionChoiceItemModel) item;
            TextView itemView = (TextView) holder.itemView;

            itemView.setText(choice.getContent());
            // A selected tile that is answered but not right gets the wrong background; other
            // selected tiles, including missed expected answers, get the selected background.
            if(choice.isSelected()){
                if(choice.isAnswered() && !choice.isRightAnswer()){
                    itemView.setBackgroundResource(R.drawable.bg_subject_word_mark_item_wrong);
                }else{
                    itemView.setBackgroundResource(R.drawable.bg_subject_word_mark_item_selected);
                }
            }else{
                itemView.setBackgroundResource(R.drawable.bg_subject_word_mark_item_normal);
            }
        }
    }
}

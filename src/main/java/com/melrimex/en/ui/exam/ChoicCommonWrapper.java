/*
 * Renders a single- or multiple-choice question, in text or audio form, into a LinearLayout and
 * records the learner's picks on the shared AnsweredQuestionModel. The constructor runs
 * onPageCreate, which builds an editable list with no marks. showAnswer later rebuilds the same
 * list with marking flags derived from the stored correct answer. Every build goes through
 * setupChoice, which first rewrites the selected/answered/myChoice/rightAnswer flags on the choice
 * items and then binds them to a template whose onBindViewHolder turns those flags into a result
 * icon through handleSelected. Taps update both the item flags and the answer content, and a
 * single-choice tap also calls the submit delegate.
 */
package com.melrimex.en.ui.exam;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.model.QuestionChoiceItemModel;
import com.app.core.BaseActivity;
import com.app.core.UI;
import com.app.core.UICallback;
import com.app.core.UIWrapper;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.audio.play.AudioPlayer;
import org.torbevo.core.Lang;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.list.adapter.SimpleTemplate;
import org.torbevo.view.LinearLayoutWrapper;

/**
 * 多选题或者单选题，包含文字题和声音题目
 */
public class ChoicCommonWrapper extends UIWrapper {

    /**
     * Set on every setupChoice; the click callback reads this field at tap time, so taps are
     * ignored while answers are shown.
     */
    private boolean isShowAnswer = false;
    /**
     * When false, taps on choices change nothing and submit nothing.
     */
    private boolean isEditable = false;
    ChoiceSubmitDelegate choiceSubmitDelegate;


    /**
     * Holds both the question (type, choices, correct answer) and the learner's answer content;
     * the choice flags are written straight onto its choice items, so the templates read them from
     * there.
     */
    AnsweredQuestionModel data;

    public ChoicCommonWrapper(BaseActivity activity, View root, AnsweredQuestionModel data, ChoiceSubmitDelegate choiceSubmitDelegate) {
        super(activity, root);
        this.data = data;
        this.choiceSubmitDelegate = choiceSubmitDelegate;
        // Builds the list at once, so the root must already contain section_audio_choices when the
        // wrapper is constructed.
        onPageCreate();
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();

        setupChoice(false, true);
    }

    /**
     * Sets the mode fields, writes the flags for every choice according to the mode, then rebuilds
     * the list; both onPageCreate and showAnswer come through here.
     */
    private void setupChoice(boolean isShowAnswer, boolean isEditable){
        this.isShowAnswer = isShowAnswer;
        this.isEditable = isEditable;
        String type = data.getQuestionVO().getQuestionType();

        LinearLayout audio = (LinearLayout) id(R.id.section_audio_choices);
        // Dropping the views of any earlier build keeps repeated calls from stacking a second
        // list; the section stays hidden unless a supported type is found below.
        audio.removeAllViews();
        audio.setVisibility(View.GONE);

        List<QuestionChoiceItemModel> choices = data.getQuestionVO().getChoiceItems();
        if(isShowAnswer) {//展示答案的时候，标记出来正确的答案
            List<String> answerList = new ArrayList<>();//["A","C"]
            String answers = data.getQuestionVO().getAnswer();//json数组
            // The correct answer may be a JSON array such as ["A","C"] or a bare value such as A,
            // which becomes a one-element list; an empty answer leaves the list empty, so no
            // choice is marked right.
            if(Lang.isNotEmpty(answers)) {
                if(answers.startsWith("[")) {
                    answerList = JsonUtils.parseList(answers, String.class);
                }else{
                    answerList.add(answers);
                }
            }
            List<String> myanswers = Lang.splitToList(data.getAnswerQuestion().getAnswerContent(), ",");//["A","C"]
            for(int i=0;i<Lang.count(choices);i++){
                //我的选择的卡片，展示是否正确
                if(myanswers.contains(choices.get(i).getItem())){
                    choices.get(i).setSelected(true);
                    choices.get(i).setAnswered(true);
                    choices.get(i).setMyChoice(true);
                    choices.get(i).setRightAnswer(answerList.contains(choices.get(i).getItem()));
                }
                //我没选择，我没选，还选的是对的
                else if(answerList.contains(choices.get(i).getItem())){
                    choices.get(i).setSelected(true);
                    choices.get(i).setAnswered(true);
                    choices.get(i).setMyChoice(false);
                    choices.get(i).setRightAnswer(true);
                }
            }
        }else{
            // Edit mode clears all four flags, so no icons show until the learner taps.
            for(int i=0;i<Lang.count(choices);i++){
                choices.get(i).setSelected(false);
                choices.get(i).setAnswered(false);
                choices.get(i).setMyChoice(false);
                choices.get(i).setRightAnswer(false);
            }
        }
        // Any other type leaves the section hidden and binds no list.
        if ( "voice_single_choice".equals(type)
                || "voice_multiple_choice".equals(type)
                || "single_choice".equals(type)
                || "multiple_choice".equals(type) ) {//文字和语音
            audio.setVisibility(View.VISIBLE);
            // Multiple types toggle each tapped choice; single types replace the choice and submit
            // at once.
            boolean isCheckBoxMode = "voice_multiple_choice".equals(type)
                    || "multiple_choice".equals(type);//是否显示多选样式

            LinearLayoutWrapper listWrapper = LinearLayoutWrapper.bind(getActivity(), audio);
            // The outer check guarantees that one of the two branches below assigns the template.
            AyoItemTemplate template = null;
            if ("voice_single_choice".equals(type)
                    || "voice_multiple_choice".equals(type) ) {
                template = new AudioChoiceTemplate(getActivity());

            } else if ("single_choice".equals(type)
                    || "multiple_choice".equals(type) ) {
                template = new TextChoiceTemplate(getActivity());
            }
            template.setOnItemClickCallback(new OnItemClickCallback() {
                @Override
                public void onItemClick(ViewGroup parent, View view, int pos, Object item) {
                        QuestionChoiceItemModel model = (QuestionChoiceItemModel)item;
                        // These reads go to the fields rather than the method arguments, so they
                        // reflect the latest setupChoice.
                        if(!ChoicCommonWrapper.this.isEditable)return;
                        if(ChoicCommonWrapper.this.isShowAnswer)return;
                        if(isCheckBoxMode){
                            // Toggle, then rebuild the answer from every selected choice in list
                            // order; tapping C then A stores A and C joined by commas. No submit
                            // happens in this mode.
                            model.setSelected(!model.isSelected());
                            model.setMyChoice(model.isSelected());
                            listWrapper.notifyDataSetChanged(choices);

                            List<String> answerList = new ArrayList<>();
                            for(int i=0;i< Lang.count(choices);i++){
                                if(choices.get(i).isSelected()) {
                                    answerList.add(choices.get(i).getItem());
                                }
                            }
                            data.getAnswerQuestion().setAnswerContent(Lang.fromList(answerList, ",", true));

                        }else {
                            // Every choice is cleared first so that only the tapped one stays
                            // selected; its item alone becomes the answer.
                            for (int i = 0; i < Lang.count(choices); i++) {
                                choices.get(i).setSelected(false);
                                choices.get(i).setMyChoice(false);
                            }
                            model.setSelected(true);
                            model.setMyChoice(true);
                            data.getAnswerQuestion().setAnswerContent(model.getItem());
                            listWrapper.notifyDataSetChanged(choices);
                            //单选题点击后就提交答案
                            choiceSubmitDelegate.submit();
                        }
                }
            });
            // Attaches the template and draws the current flags; the click callback later redraws
            // through the same listWrapper.
            listWrapper.divider(25.0F,0)
                    .adapter(template)
                    .notifyDataSetChanged(choices);
        }
    }

    /**
     * 调用此方法，展示正确的话，传入的
     * @param isShowAnswer
     * @param isEditable
     */
    public void showAnswer(boolean isShowAnswer, boolean isEditable) {
        // Rebuilds the whole list: (true, false) marks the results and locks taps, while (false,
        // true) returns to an editable list with all flags cleared.
        setupChoice(isShowAnswer, isEditable);
    }

    /**
     *
     * 根据：
     *  是否已经判分
     *  改卡片是否被选择了
     *  选择的答案是否正确
     *  判断是否显示正确/错误的小图标
     * @param item
     * @param iv_result_right
     * @param circle
     */
    private static void handleSelected(QuestionChoiceItemModel item, ImageView iv_result_right,
                                boolean circle) {
        // Both templates here pass circle as true. An unselected item hides the icon. A selected
        // item that is not yet graded always shows the right icon as a plain selection tick. A
        // graded item shows the right or wrong icon according to rightAnswer.
        int resIdRight = 0;
        int resIdWrong = 0;
        if(circle) {//对号、错号是圆形的图标
            resIdRight = R.drawable.ic_subject_result_right_circle;
            resIdWrong = R.drawable.ic_subject_result_wrong_circle;
        }else{//对号、错号是方形的图标
            resIdRight = R.drawable.ic_subject_result_right_rect;
            resIdWrong = R.drawable.ic_subject_result_wrong_rect;
        }
        //item.selected 是否被选择
        //item.answered 是否已经判分
        //item.rightAnswer 选择的答案是否正确
        if(item.isSelected()){//如果被选择了
            iv_result_right.setVisibility(View.VISIBLE);
            if(item.isAnswered()){//已经判分
                if(item.isRightAnswer()){//选对了
                    iv_result_right.setImageResource(resIdRight);
                }else{
                    iv_result_right.setImageResource(resIdWrong);
                }
            }else {//没有判分
                iv_result_right.setImageResource(resIdRight);
            }
        }else{//没被选择，都不显示
            iv_result_right.setVisibility(View.GONE);
        }
    }

    /**
     * 文字题目
     */
    class TextChoiceTemplate extends SimpleTemplate<QuestionChoiceItemModel>{
        public TextChoiceTemplate(Activity context) {
            super(context, QuestionChoiceItemModel.class, R.layout.layout_subject_item_text, null);
        }
        @Override
        public void onBindViewHolder(Object o, int pos, AyoViewHolder holder) {
            // Shows the choice letter and its text, then sets the result icon from the flags.
            QuestionChoiceItemModel item = (QuestionChoiceItemModel)o;
            ImageView iv_result_right = (ImageView)holder.id(R.id.iv_result);
            TextView tv1 = (TextView) holder.id(R.id.tv_item);
            TextView tv2 = (TextView) holder.id(R.id.tv_content);
            tv1.setText(item.getItem());
            tv2.setText(item.getContent());

            handleSelected(item, iv_result_right, true);
        }
    }

    /**
     * 语音题目
     */
    class AudioChoiceTemplate extends SimpleTemplate<QuestionChoiceItemModel>{
        public AudioChoiceTemplate(Activity context) {
            super(context, QuestionChoiceItemModel.class, R.layout.layout_subject_item_audio, null);
        }
        @Override
        public void onBindViewHolder(Object o, int pos, AyoViewHolder holder) {
            QuestionChoiceItemModel item = (QuestionChoiceItemModel)o;
            ImageView iv_result_right = (ImageView)holder.id(R.id.iv_result);
            ImageView iv_audio_play = (ImageView)holder.id(R.id.iv_audio_play);
            TextView tv1 = (TextView) holder.id(R.id.tv_item);
            // The audio address is the item's content appended to a fixed base address.
            String audioUrl = "https://images.example/" + item.getContent();
            // A new click handler is attached on every bind, so a reused row plays the audio of
            // the item last bound to it.
            UI.onclick(iv_audio_play, new UICallback() {
                @Override
                public void onClick(View v) {
                    // The play icon comes back only through onError or onPlayFinish; onPrepared
                    // leaves the pause icon in place.
                    iv_audio_play.setImageResource(R.drawable.ic_subject_audio_answer_pause);//强制为播放状态
                    AudioPlayer.play(audioUrl, new AudioPlayer.Callback() {
                        @Override
                        public void onPrepared() {

                        }

                        @Override
                        public void onError() {
                            iv_audio_play.setImageResource(R.drawable.ic_subject_audio_answer_play);//强制为停止状态
                        }

                        @Override
                        public void onPlayFinish() {
                            iv_audio_play.setImageResource(R.drawable.ic_subject_audio_answer_play);//强制为停止状态
                        }
                    });
                }
            });
            tv1.setText(item.getItem());
            handleSelected(item, iv_result_right, true);
        }
    }
}

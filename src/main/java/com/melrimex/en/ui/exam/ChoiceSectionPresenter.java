/*
 * Builds the text and audio choice rows for one answered question and keeps the choices' flags in
 * step with the mode. setupChoices runs from onCreate in editable mode and again on each update
 * call, rebuilding the rows from scratch each time. In read-only mode it marks the stored answer
 * and the right answer on the choices; otherwise it clears all flags. Row taps go to
 * ChoiceItemClickListener, which edits the same choice list and the question's answer content.
 */
package com.melrimex.en.ui.exam;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.model.QuestionChoiceItemModel;
import com.app.core.BaseActivity;
import com.app.core.ActivityUtils;
import com.app.core.LifeCyclePresenter;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.CellItem;

/**
 * 点选，多选，听音选词 的UI
 */
public class ChoiceSectionPresenter extends LifeCyclePresenter {
    /**
     * Shared with the click listener, which writes the new answer content into it.
     */
    AnsweredQuestionModel answeredQuestion;
    ChoiceSectionListener listener;
    /**
     * readOnly and clickable are read by the click listener on every tap; setupChoices sets both
     * before anything else.
     */
    boolean readOnly = false;
    boolean clickable=false;

    public ChoiceSectionPresenter(BaseActivity activity, View view, AnsweredQuestionModel answeredQuestion, ChoiceSectionListener listener) {
        super(activity, view);
        this.answeredQuestion = answeredQuestion;
        this.listener = listener;
        // Setup runs inside the constructor, so the view passed in must already contain the
        // choices container.
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        setupChoices(false, true);
    }

    /**
     * Rebuilds every row in the new mode; choice flags are either reset or recomputed from the
     * stored answers.
     */
    public void update(boolean readOnly, boolean clickable) {
        setupChoices(readOnly, clickable);
    }

    private void setupChoices(boolean readOnly, boolean clickable) {
        this.readOnly = readOnly;
        this.clickable = clickable;

        final String type = answeredQuestion.getQuestionVO().getQuestionType();

        LinearLayout choicesHolder = (LinearLayout) findView(R.id.section_audio_choices);
        // Old rows are removed and the holder hidden; it is shown again only for one of the four
        // choice types.
        choicesHolder.removeAllViews();
        choicesHolder.setVisibility(View.GONE);

        List<QuestionChoiceItemModel> choiceItems = answeredQuestion.getQuestionVO().getChoiceItems();

        //重置选项的状态
        if (readOnly) {
            List<String> rightAnswerItems = new ArrayList<>();
            // The right answer is read as a JSON string list when it starts with "[", otherwise as
            // a single label; a blank answer gives an empty list.
            String answer = answeredQuestion.getQuestionVO().getAnswer();
            if (CoreUtils.isNotBlank(answer)) {
                if (answer.startsWith("[")) {
                    rightAnswerItems = JsonUtils.parseList(answer, String.class);
                } else {
                    rightAnswerItems.add(answer);
                }
            }

            // Example: stored answer "A,B" and right answer ["A","C"]. A ends up selected, chosen
            // and right; B selected, chosen and wrong; C selected as a right answer the student
            // did not choose. Items in neither list keep the flags they had.
            List<String> myAnswerItems = CoreUtils.splitToList(answeredQuestion.getAnswerQuestion().getAnswerContent(), ",");
            for (int i = 0; i < CoreUtils.collectionSize(choiceItems); i++) {
                if (myAnswerItems.contains(choiceItems.get(i).getItem())) {
                    choiceItems.get(i).setSelected(true);
                    choiceItems.get(i).setAnswered(true);
                    choiceItems.get(i).setMyChoice(true);
                    choiceItems.get(i).setRightAnswer(rightAnswerItems.contains(choiceItems.get(i).getItem()));
                } else {
                    if (rightAnswerItems.contains(choiceItems.get(i).getItem())) {
                        choiceItems.get(i).setSelected(true);
                        choiceItems.get(i).setAnswered(true);
                        choiceItems.get(i).setMyChoice(false);
                        choiceItems.get(i).setRightAnswer(true);
                    }
                }
            }
        } else {
            // Editable mode clears all four flags so that no earlier result shows.
            for (int i = 0; i < CoreUtils.collectionSize(choiceItems); i++) {
                choiceItems.get(i).setSelected(false);
                choiceItems.get(i).setAnswered(false);
                choiceItems.get(i).setMyChoice(false);
                choiceItems.get(i).setRightAnswer(false);
            }
        }

        //更新选项
        if ("voice_single_choice".equals(type) || "voice_multiple_choice".equals(type) || "single_choice".equals(type) || "multiple_choice".equals(type)) {
            choicesHolder.setVisibility(View.VISIBLE);

            // Only the two multiple types toggle items; the other two replace the selection.
            boolean multiple = "voice_multiple_choice".equals(type) || "multiple_choice".equals(type);

            final org.torbevo.view.LinearListHelper choiceViewHelper = org.torbevo.view.LinearListHelper.create(getActivity(), choicesHolder);
            CellItem cellItem = null;
            // Voice types get audio rows with a play button; the other two get text rows.
            if ("voice_single_choice".equals(type) || "voice_multiple_choice".equals(type)) {
                cellItem = new AudioChoiceAdapter(getActivity());
            } else if ("single_choice".equals(type) || "multiple_choice".equals(type)) {
                cellItem = new TextChoiceAdapter(getActivity());
            }
            // A new click listener is built on every setup, bound to this setup's list and
            // multiple flag.
            cellItem.setOnItemClickListener(new ChoiceItemClickListener(this, multiple, choiceViewHelper, choiceItems));
            choiceViewHelper.setDivider(25.0F, 0);
            choiceViewHelper.setCells(cellItem);
            choiceViewHelper.setData(choiceItems);
        }
    }

    /**
     * Shows the result icon only for selected items. It uses the wrong drawable when the item is
     * answered but not right, and the right drawable otherwise. In editable mode answered is
     * false, so a selected item shows the right drawable. circle picks between the round and
     * square drawables.
     */
    private static void applyResultIcon(QuestionChoiceItemModel choiceItem, ImageView ivResult, boolean circle) {
        int drawRightId = circle ? R.drawable.ic_subject_result_right_circle : R.drawable.ic_subject_result_right_rect;
        int drawWrongId = circle ? R.drawable.ic_subject_result_wrong_circle : R.drawable.ic_subject_result_wrong_rect;

        if (choiceItem.isSelected()) {
            ivResult.setVisibility(View.VISIBLE);
            if (choiceItem.isAnswered() && !choiceItem.isRightAnswer()) {
                ivResult.setImageResource(drawWrongId);
            } else {
                ivResult.setImageResource(drawRightId);
            }
        } else {
            ivResult.setVisibility(View.GONE);
        }
    }

    //听音选词选项
    class AudioChoiceAdapter extends org.torbevo.list.adapter.LayoutCellItem<QuestionChoiceItemModel> {
        public AudioChoiceAdapter(Activity activity) {
            super(activity, QuestionChoiceItemModel.class, R.layout.layout_subject_item_audio, null);
        }

        @Override
        public void onBindView(Object data, int position, org.torbevo.list.adapter.AdapterItemView holder) {
            final QuestionChoiceItemModel choiceItem = (QuestionChoiceItemModel) data;

            ImageView ivResult = (ImageView) holder.findView(R.id.iv_result);
            ImageView ivAudioPlay = (ImageView) holder.findView(R.id.iv_audio_play);
            TextView tvItemAudio = (TextView) holder.findView(R.id.tv_item);

            // The audio address is a fixed base followed by the item's content.
            final String url = "https://static.media-host.example/" + choiceItem.getContent();
            // Prefixing the position keeps rows with the same audio apart; rows 0 and 1 using one
            // clip get keys "0" plus the URL and "1" plus the URL.
            final String key = position + url;//用位置加URL作为播放的key
            ActivityUtils.setOnClick(ivAudioPlay, new AudioPlayClickListener(this, key, url, ivAudioPlay));
            // Audio rows show only the item label; the content serves only to build the audio
            // address.
            tvItemAudio.setText(choiceItem.getItem());

            applyResultIcon(choiceItem, ivResult, true);
        }
    }

    //纯文本选项
    class TextChoiceAdapter extends org.torbevo.list.adapter.LayoutCellItem<QuestionChoiceItemModel> {
        public TextChoiceAdapter(Activity activity) {
            super(activity, QuestionChoiceItemModel.class, R.layout.layout_subject_item_text, null);
        }

        @Override
        public void onBindView(Object data, int position, org.torbevo.list.adapter.AdapterItemView holder) {
            final QuestionChoiceItemModel choiceItem = (QuestionChoiceItemModel) data;

            ImageView ivResult = (ImageView) holder.findView(R.id.iv_result);
            TextView tvItem = (TextView) holder.findView(R.id.tv_item);
            TextView tvContent = (TextView) holder.findView(R.id.tv_content);

            tvItem.setText(choiceItem.getItem());
            // Text rows show both the label and the content.
            tvContent.setText(choiceItem.getContent());

            applyResultIcon(choiceItem, ivResult, true);
        }
    }
}

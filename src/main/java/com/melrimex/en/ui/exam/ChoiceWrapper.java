/*
 * Renders the answer choices of one exam question into one of three sections of the root view,
 * picked by question type: a linear list for text and audio choices, a one- or two-column image
 * list, or a flex row of word-mark tiles. setupChoice first hides and clears all three sections.
 * It then either resets every choice's flags or, in answer mode, marks the learner's picks and the
 * correct items so the item templates can draw right and wrong icons. Click handlers write the
 * learner's selection into the answer record; single-choice and word-mark clicks also call the
 * submit delegate at once. showAnswer re-runs the same setup with new mode flags.
 */
package com.melrimex.en.ui.exam;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.en.R;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.model.QuestionChoiceItemModel;
import com.melrimex.en.utils.AppUtils;
import com.app.core.BaseActivity;
import com.app.core.UI;
import com.app.core.UICallback;
import com.app.core.UIWrapper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.Kit;
import org.torbevo.audio.play.AudioPlayer;
import org.torbevo.core.Lang;
import org.torbevo.fresco.Flesco;
import org.torbevo.list.RecyclerViewWrapper;
import org.torbevo.list.SimpleGridDivider;
import org.torbevo.list.SimpleHorizontalDividerDecoration;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.list.adapter.SimpleTemplate;
import org.torbevo.view.LinearLayoutWrapper;

public class ChoiceWrapper extends UIWrapper {
    /**
     * Shared with the click callbacks; the question's choice list inside it is changed in place by
     * setup and by every click.
     */
    AnsweredQuestionModel data;
    /**
     * Called right after a single-choice or word-mark pick, but not after multiple-choice toggles.
     */
    ChoiceSubmitDelegate choiceSubmitDelegate;

    /**
     * These two fields are read by the list callbacks when a click happens, not when the callback
     * is built, so a later showAnswer call changes how callbacks that already exist behave.
     */
    private boolean isShowAnswer = false;
    private boolean isEditable = false;

    public ChoiceWrapper(BaseActivity baseActivity, View rootView, AnsweredQuestionModel answeredQuestionModel, ChoiceSubmitDelegate choiceSubmitDelegate) {
        super(baseActivity, rootView);
        this.data = answeredQuestionModel;
        this.choiceSubmitDelegate = choiceSubmitDelegate;
        // Rendering starts in the constructor, so the wrapper draws as soon as it is built.
        onPageCreate();
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        // The first render is editable and shows no answers.
        setupChoice(false, true);
    }

    /**
     * Resets the sections, sets the choice flags for the mode, then binds the section that matches
     * the type; any type not named below leaves all three sections hidden.
     */
    private void setupChoice(boolean showAnswer, boolean editable) {
        this.isShowAnswer = showAnswer;
        this.isEditable = editable;
        String type = data.getQuestionVO().getQuestionType();

        LinearLayout section_audio_choices = id(R.id.section_audio_choices);
        RecyclerView section_choice_image = id(R.id.section_choice_image);
        FlexboxLayout section_wordmark = id(R.id.section_wordmark);
        // Views and visibility left over from an earlier call are wiped before the section for
        // this type is shown again.
        section_audio_choices.removeAllViews();
        section_audio_choices.setVisibility(View.GONE);
        section_choice_image.setVisibility(View.GONE);
        section_wordmark.setVisibility(View.GONE);
        section_wordmark.removeAllViews();
        if ("word_mark".equals(type)) {
            // For word_mark the choices are rebuilt from the word on every call, and the correct
            // answer is taken from the mark.
            data.getQuestionVO().setChoiceItems(AppUtils.makeChoicesForWordMark(data.getQuestionVO().getWord()));
            data.getQuestionVO().setAnswer(data.getQuestionVO().getMark());
        }
        List<QuestionChoiceItemModel> choices = data.getQuestionVO().getChoiceItems();

        if (showAnswer) {
            List<String> answers = new ArrayList<>();
            String answer = data.getQuestionVO().getAnswer();
            // The correct answer is either a JSON array or a single item: a JSON list of A and C
            // gives [A, C], and a plain B gives [B].
            if (Lang.isNotEmpty(answer)) {
                if (answer.startsWith("[")) {
                    answers = JsonUtils.parseList(answer, String.class);
                } else {
                    answers.add(answer);
                }
            }
            // The learner's answer is stored as a comma-separated string, the same form the
            // multiple-choice click handlers write.
            List<String> myanswers = Lang.splitToList(data.getAnswerQuestion().getAnswerContent(), ",");
            // Example with correct [A, C] and learner "A,B": A is marked as mine and right, B as
            // mine and wrong, C as the right answer not chosen. D matches neither list, so its
            // flags are left as they were.
            for (int i = 0; i < Lang.count(choices); i++) {
                if (myanswers.contains(choices.get(i).getItem())) {
                    choices.get(i).setSelected(true);
                    choices.get(i).setAnswered(true);
                    choices.get(i).setMyChoice(true);
                    choices.get(i).setRightAnswer(answers.contains(choices.get(i).getItem()));
                } else {
                    if (answers.contains(choices.get(i).getItem())) {
                        choices.get(i).setSelected(true);
                        choices.get(i).setAnswered(true);
                        choices.get(i).setMyChoice(false);
                        choices.get(i).setRightAnswer(true);
                    }
                }
            }
        } else {
            //初始化
            for (int i = 0; i < Lang.count(choices); i++) {
                choices.get(i).setSelected(false);
                choices.get(i).setAnswered(false);
                choices.get(i).setMyChoice(false);
                choices.get(i).setRightAnswer(false);
            }
        }

        // Text and voice choices share the linear section and differ only in the item template.
        if ("voice_single_choice".equals(type) || "voice_multiple_choice".equals(type) || "single_choice".equals(type) || "multiple_choice".equals(type)) {
            section_audio_choices.setVisibility(View.VISIBLE);
            boolean multiple = "voice_multiple_choice".equals(type) || "multiple_choice".equals(type);
            LinearLayoutWrapper listWrapper = LinearLayoutWrapper.bind(getActivity(), section_audio_choices);
            // The two branches together cover all four types accepted above, so template is never
            // null when the callback is set.
            AyoItemTemplate template = null;
            if ("voice_single_choice".equals(type) || "voice_multiple_choice".equals(type)) {
                template = new AudioChoiceTemplate(getActivity());
            } else if ("single_choice".equals(type) || "multiple_choice".equals(type)) {
                template = new TextChoiceTemplate(getActivity());
            }
            // The anonymous callback needs an effectively final copy.
            boolean multiple1 = multiple;

            template.setOnItemClickCallback(new OnItemClickCallback<QuestionChoiceItemModel>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, int position, QuestionChoiceItemModel data0) {
                    // Clicks are ignored while the question is locked or answers are shown.
                    if (!isEditable) {
                        return;
                    }
                    if (isShowAnswer) {
                        return;
                    }
                    // A multiple-choice click toggles one item and rebuilds the answer from all
                    // selected items in list order, so picking C and then A still lists A before
                    // C. It does not submit.
                    if (multiple1) {
                        data0.setSelected(!data0.isSelected());
                        data0.setMyChoice(data0.isSelected());
                        listWrapper.notifyDataSetChanged(choices);
                        List<String> selectedItems = new ArrayList<>();
                        for (int i = 0; i < Lang.count(choices); i++) {
                            if (choices.get(i).isSelected()) {
                                selectedItems.add(choices.get(i).getItem());
                            }
                        }
                        data.getAnswerQuestion().setAnswerContent(Lang.fromList(selectedItems, ",", true));
                    } else {
                        // A single-choice click clears every selection, records only the clicked
                        // item, redraws, and submits at once.
                        for (int i = 0; i < Lang.count(choices); i++) {
                            choices.get(i).setSelected(false);
                            choices.get(i).setMyChoice(false);
                        }
                        data0.setSelected(true);
                        data0.setMyChoice(true);
                        data.getAnswerQuestion().setAnswerContent(data0.getItem());
                        listWrapper.notifyDataSetChanged(choices);
                        choiceSubmitDelegate.submit();
                    }
                }
            });
            // Binds the current choices so the flags set above are drawn.
            listWrapper
                    .divider(25, 0)
                    .adapter(template)
                    .notifyDataSetChanged(choices);
        } else if ("image_single_choice".equals(type) || "image_multiple_choice".equals(type)) {
            section_choice_image.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) section_choice_image.getLayoutParams();
            // With more than two choices the list uses 15dp side margins and a two-column grid;
            // with one or two it uses 62.5dp margins and a single column. For example, four
            // choices give a 2×2 grid.
            if (Lang.count(choices) > 2) {
                layoutParams.leftMargin = Lang.dip2px(15);
                layoutParams.rightMargin = Lang.dip2px(15);
            } else {
                layoutParams.leftMargin = Lang.dip2px(62.5f);
                layoutParams.rightMargin = Lang.dip2px(62.5f);
            }
            section_choice_image.setLayoutParams(layoutParams);
            // The image list is set up only once per ChoiceWrapper. Later calls reuse its layout,
            // template and callback, so the grid-or-linear choice follows the choice count seen on
            // the first call, and the margins are recomputed every time.
            if (imageListWrapper == null) {
                imageListWrapper = RecyclerViewWrapper.from(getActivity(), section_choice_image);
                AyoItemTemplate template = null;
                boolean checkBoxMode = "image_multiple_choice".equals(type);
                if (Lang.count(choices) > 2) {
                    template = new ImageGridChoiceTemplate(getActivity());
                    imageListWrapper
                            .adapter(template)
                            .layout(RecyclerViewWrapper.newGridVertical(getActivity(), 2))
                            .addItemDecoration(new SimpleGridDivider(getActivity())
                                    .dividerVerticalLine(Lang.dip2px(25), 0)
                                    .dividerHorizontalLine(Lang.dip2px(25), 0));
                } else {
                    template = new ImageLinearChoiceTemplate(getActivity());
                    imageListWrapper
                            .adapter(template)
                            .layout(RecyclerViewWrapper.newLinearVertical(getActivity()))
                            .addItemDecoration(new SimpleHorizontalDividerDecoration(getActivity(), 25));
                }

                boolean finalCheckBoxMode = checkBoxMode;
                template.setOnItemClickCallback(new OnItemClickCallback<QuestionChoiceItemModel>() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, int position, QuestionChoiceItemModel data0) {
                        if (!isEditable) {
                            return;
                        }
                        if (isShowAnswer) {
                            return;
                        }
                        // The multiple and single behaviour matches the text and audio list above.
                        if (finalCheckBoxMode) {
                            data0.setSelected(!data0.isSelected());
                            data0.setMyChoice(data0.isSelected());
                            imageListWrapper.notifyDataSetChanged(choices);
                            List<String> selectedItems = new ArrayList<>();
                            for (int i = 0; i < Lang.count(choices); i++) {
                                if (choices.get(i).isSelected()) {
                                    selectedItems.add(choices.get(i).getItem());
                                }
                            }
                            data.getAnswerQuestion().setAnswerContent(Lang.fromList(selectedItems, ",", true));
                        } else {
                            for (int i = 0; i < Lang.count(choices); i++) {
                                choices.get(i).setSelected(false);
                                choices.get(i).setMyChoice(false);
                            }
                            data0.setSelected(true);
                            data0.setMyChoice(true);
                            data.getAnswerQuestion().setAnswerContent(data0.getItem());
                            imageListWrapper.notifyDataSetChanged(choices);
                            choiceSubmitDelegate.submit();
                        }
                    }
                });
                if (Lang.count(choices) > 2) {
                    imageListWrapper.adapter(template);
                } else {
                    imageListWrapper.adapter(template);
                }
            }
            // Rebinds on every call, including reuse, so flags changed by showAnswer are redrawn.
            imageListWrapper.notifyDataSetChanged(choices);
        } else if ("word_mark".equals(type)) {
            section_wordmark.setVisibility(View.VISIBLE);
            // Word-mark tiles go through their own builder instead of a list adapter.
            notifyWorkMarkItemsChange(section_wordmark, choices, showAnswer, editable);
        }
    }

    /**
     * Stays null until the first image-choice setup and is then reused.
     */
    RecyclerViewWrapper imageListWrapper;


    /**
     * Rebuilds every tile from scratch. The first tile has a fixed 35×50dp size; each later tile
     * can grow and has a 15dp left margin. Unlike the list callbacks, the click listener uses the
     * showAnswer and editable values passed in, so tiles built in answer mode stay locked until
     * setupChoice rebuilds them.
     */
    private void notifyWorkMarkItemsChange(FlexboxLayout section_wordmark, List<QuestionChoiceItemModel> list, boolean showAnswer, boolean editable) {
        section_wordmark.removeAllViews();
        WordMarkTemplate template = new WordMarkTemplate(getActivity());
        for (int i = 0; i < Lang.count(list); i++) {
            QuestionChoiceItemModel item = list.get(i);
            // Each tile is the template's item view for this choice, so the background reflects
            // the item's current flags.
            View view = Kit.getView(template, list.get(i), i).holder.itemView;
            FlexboxLayout.LayoutParams param = new FlexboxLayout.LayoutParams(Lang.dip2px(35), Lang.dip2px(50));
            if (i != 0) {
                param.setFlexGrow(1);
                param.setAlignSelf(0);
                param.leftMargin = Lang.dip2px(15);
            }
            section_wordmark.addView(view, param);
            UI.onclick(view, new UICallback() {
                @Override
                public void onClick(View v) {
                    if (!editable) {
                        return;
                    }
                    if (showAnswer) {
                        return;
                    }
                    // Only the selected flag is cleared on the other tiles; their myChoice flag is
                    // left as it is.
                    for (int j = 0; j < Lang.count(list); j++) {
                        list.get(j).setSelected(false);
                    }
                    item.setSelected(true);
                    // Redraws all tiles, which also attaches new listeners, before the answer is
                    // recorded and submitted.
                    notifyWorkMarkItemsChange(section_wordmark, list, showAnswer, editable);

                    item.setSelected(true);
                    item.setMyChoice(true);
                    data.getAnswerQuestion().setAnswerContent(item.getItem());
                    choiceSubmitDelegate.submit();
                }
            });
        }
    }

    /**
     * Public entry for redrawing in another mode; for example showAnswer(true, false) marks the
     * results and blocks clicks.
     */
    public void showAnswer(boolean showAnswer, boolean editable) {
        setupChoice(showAnswer, editable);
    }

    /**
     * A selected and answered item gets the right or wrong icon from isRightAnswer. A selected
     * item that is not yet answered gets the right icon as a plain selection mark, and an
     * unselected item hides the icon. isPngResource picks the circle icons (text and audio) or the
     * rect icons (image).
     */
    private static void handleSelected(QuestionChoiceItemModel item, ImageView iv_result, boolean isPngResource) {
        int rightSrc = isPngResource ? R.drawable.ic_subject_result_right_circle : R.drawable.ic_subject_result_right_rect;
        int wrongSrc = isPngResource ? R.drawable.ic_subject_result_wrong_circle : R.drawable.ic_subject_result_wrong_rect;
        if (item.isSelected()) {
            iv_result.setVisibility(View.VISIBLE);
            if (item.isAnswered()) {
                if (item.isRightAnswer()) {
                    iv_result.setImageResource(rightSrc);
                } else {
                    iv_result.setImageResource(wrongSrc);
                }
            } else {
                iv_result.setImageResource(rightSrc);
            }
        } else {
            iv_result.setVisibility(View.GONE);
        }
    }

    /**
     * Draws a word-mark tile with the same selected, answered and right/wrong logic as
     * handleSelected, using backgrounds instead of an icon.
     */
    class WordMarkTemplate extends SimpleTemplate<QuestionChoiceItemModel> {
        public WordMarkTemplate(Activity context) {
            super(context, QuestionChoiceItemModel.class, R.layout.layout_subject_item_word_mark, null);
        }

        @Override
        public void onBindViewHolder(QuestionChoiceItemModel item, int position, AyoViewHolder holderHelper) {
            // The item layout's root must itself be a TextView.
            TextView tv_item = (TextView) holderHelper.itemView;
            tv_item.setText(item.getContent());
            if (item.isSelected()) {
                if (item.isAnswered()) {
                    if (item.isRightAnswer()) {
                        tv_item.setBackgroundResource(R.drawable.bg_subject_word_mark_item_selected);
                    } else {
                        tv_item.setBackgroundResource(R.drawable.bg_subject_word_mark_item_wrong);
                    }
                } else {
                    tv_item.setBackgroundResource(R.drawable.bg_subject_word_mark_item_selected);
                }
            } else {
                tv_item.setBackgroundResource(R.drawable.bg_subject_word_mark_item_normal);
            }
        }
    }

    //---------------AudioChoiceTemplate-------------------------
    class AudioChoiceTemplate extends SimpleTemplate<QuestionChoiceItemModel> {
        /**
         * An audio choice shows its item label; its content is a file path played on demand.
         */
        public AudioChoiceTemplate(Activity context) {
            super(context, QuestionChoiceItemModel.class, R.layout.layout_subject_item_audio, null);
        }

        @Override
        public void onBindViewHolder(QuestionChoiceItemModel item, int position, AyoViewHolder holderHelper) {
            ImageView iv_result = holderHelper.id(R.id.iv_result);
            ImageView iv_audio_play = holderHelper.id(R.id.iv_audio_play);
            TextView tv_item = holderHelper.id(R.id.tv_item);
            // The content path is appended to a fixed base URL.
            String audioUrl = "https://image.cdn.example/" + item.getContent();
            // The listener is set again on each bind. The play icon switches to pause while
            // playing and back to play on error or finish.
            UI.onclick(iv_audio_play, new UICallback() {
                @Override
                public void onClick(View v) {
                    iv_audio_play.setImageResource(R.drawable.ic_subject_audio_answer_pause);
                    AudioPlayer.play(audioUrl, new AudioPlayer.Callback() {
                        @Override
                        public void onError() {
                            iv_audio_play.setImageResource(R.drawable.ic_subject_audio_answer_play);
                        }

                        @Override
                        public void onPlayFinish() {
                            iv_audio_play.setImageResource(R.drawable.ic_subject_audio_answer_play);
                        }

                        @Override
                        public void onPrepared() {

                        }
                    });
                }
            });
            tv_item.setText(item.getItem());
            handleSelected(item, iv_result, true);
        }
    }

    //---------------TextChoiceTemplate-------------------------
    class TextChoiceTemplate extends SimpleTemplate<QuestionChoiceItemModel> {
        /**
         * A text choice shows the item label and its content text side by side.
         */
        public TextChoiceTemplate(Activity context) {
            super(context, QuestionChoiceItemModel.class, R.layout.layout_subject_item_text, null);
        }

        @Override
        public void onBindViewHolder(QuestionChoiceItemModel item, int position, AyoViewHolder holderHelper) {
            ImageView iv_result = holderHelper.id(R.id.iv_result);
            TextView tv_item = holderHelper.id(R.id.tv_item);
            TextView tv_content = holderHelper.id(R.id.tv_content);
            tv_item.setText(item.getItem());
            tv_content.setText(item.getContent());
            handleSelected(item, iv_result, true);
        }
    }

    //---------------ImageLinearChoiceTemplate-------------------------
    class ImageLinearChoiceTemplate extends SimpleTemplate<QuestionChoiceItemModel> {
        /**
         * A single-column image choice loads its picture through AppUtils.getThumbModelUri.
         */
        public ImageLinearChoiceTemplate(Activity context) {
            super(context, QuestionChoiceItemModel.class, R.layout.layout_subject_item_image_linear, null);
        }

        @Override
        public void onBindViewHolder(QuestionChoiceItemModel item, int position, AyoViewHolder holderHelper) {
            ImageView iv_result = holderHelper.id(R.id.iv_result);
            TextView tv_item = holderHelper.id(R.id.tv_item);
            SimpleDraweeView iv_content = holderHelper.id(R.id.iv_content);
            iv_result.setVisibility(View.GONE);

            tv_item.setText(item.getItem());
            Flesco.setImageUri(iv_content, AppUtils.getThumbModelUri(item.getContent()));
            handleSelected(item, iv_result, false);
        }
    }

    //---------------ImageGridChoiceTemplate-------------------------
    class ImageGridChoiceTemplate extends SimpleTemplate<QuestionChoiceItemModel> {
        /**
         * A grid image choice loads its picture from the fixed base URL plus the content path.
         */
        public ImageGridChoiceTemplate(Activity context) {
            super(context, QuestionChoiceItemModel.class, R.layout.layout_subject_item_image_grid, null);
        }

        @Override
        public void onBindViewHolder(QuestionChoiceItemModel item, int position, AyoViewHolder holderHelper) {
            ImageView iv_result = holderHelper.id(R.id.iv_result);
            TextView tv_item = holderHelper.id(R.id.tv_item);
            SimpleDraweeView iv_content = holderHelper.id(R.id.iv_content);
            iv_result.setVisibility(View.GONE);

            tv_item.setText(item.getItem());
            Flesco.setImageUri(iv_content, "https://image.cdn.example/" + item.getContent());
            handleSelected(item, iv_result, false);
        }
    }
}

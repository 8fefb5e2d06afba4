/*
 * Lays out image choices for one answered question in a RecyclerView and keeps the choices' flags
 * in step with the mode. setupChoices runs from onCreate in editable mode and again on each
 * update. Each run resets or recomputes the flags, sizes the side margins from the choice count
 * and pushes the list to the list builder. The builder, its layout, decoration and click listener
 * are made on the first image setup only; later runs reuse them. Taps go to
 * ImageChoiceClickListener, which edits the same list and the question's answer content.
 */
package com.melrimex.en.ui.exam;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.teacher.R;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.model.QuestionChoiceItemModel;
import com.app.core.BaseActivity;
import com.app.core.LifeCyclePresenter;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;
import org.torbevo.list.DividerDecoration;
import org.torbevo.list.GridSpacingDecoration;
import org.torbevo.list.ListBuilder;
import org.torbevo.list.adapter.CellItem;

/**
 * 图片单选，多选 的UI
 */
public class ImageChoiceSectionPresenter extends LifeCyclePresenter {
    /**
     * Shared with the click listener, which writes the new answer content into it.
     */
    AnsweredQuestionModel answeredQuestion;
    ChoiceSectionListener listener;
    boolean readOnly = false;
    /**
     * Created on the first image setup and used by the click listener to redraw after each tap.
     */
    ListBuilder gridHelper;
    /**
     * readOnly and enabled are both checked by the click listener on every tap.
     */
    boolean enabled = false;

    public ImageChoiceSectionPresenter(BaseActivity activity, RecyclerView choicesView, AnsweredQuestionModel answeredQuestion, ChoiceSectionListener listener) {
        super(activity, choicesView);
        this.answeredQuestion = answeredQuestion;
        this.listener = listener;
        // Setup runs during construction, so the RecyclerView passed in is the root view it
        // configures.
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        setupChoices(false, true);
    }

    /**
     * Re-runs setup in the new mode; the existing list builder is kept.
     */
    public void update(boolean readOnly, boolean enabled) {
        setupChoices(readOnly, enabled);
    }

    private void setupChoices(boolean readOnly, boolean enabled) {
        this.readOnly = readOnly;
        this.enabled = enabled;

        final String type = answeredQuestion.getQuestionVO().getQuestionType();

        RecyclerView choicesHolder = (RecyclerView) getRootView();
        // Stays hidden unless the type is one of the two image choice types.
        choicesHolder.setVisibility(View.GONE);

        List<QuestionChoiceItemModel> choiceItems = answeredQuestion.getQuestionVO().getChoiceItems();

        //初始化选项的状态
        if (readOnly) {
            List<String> rightAnswerItems = new ArrayList<>();
            String answer = answeredQuestion.getQuestionVO().getAnswer();
            // A right answer starting with "[" is read as a JSON string list; any other non-blank
            // value counts as a single label.
            if (CoreUtils.isNotBlank(answer)) {
                if (answer.startsWith("[")) {
                    rightAnswerItems = JsonUtils.parseList(answer, String.class);
                } else {
                    rightAnswerItems.add(answer);
                }
            }

            // Example: stored answer "B" and right answer "A". B ends up selected, chosen and
            // wrong; A is selected as the right answer that was not chosen. Items in neither list
            // keep their flags.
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
            // Editable mode clears all flags so no result masks show.
            for (int i = 0; i < CoreUtils.collectionSize(choiceItems); i++) {
                choiceItems.get(i).setSelected(false);
                choiceItems.get(i).setAnswered(false);
                choiceItems.get(i).setMyChoice(false);
                choiceItems.get(i).setRightAnswer(false);
            }
        }

        //更新选项UI
        if ("image_single_choice".equals(type) || "image_multiple_choice".equals(type)) {
            choicesHolder.setVisibility(View.VISIBLE);

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) choicesHolder.getLayoutParams();
            // More than two choices get 15 dp margins and a two-column grid; two or fewer get 62.5
            // dp margins and a single column. For example, 4 choices give 15 dp and 2 give 62.5
            // dp.
            float margin = CoreUtils.collectionSize(choiceItems) > 2 ? 15.0F : 62.5F;
            lp.leftMargin = CoreUtils.dp2px(margin);
            lp.rightMargin = CoreUtils.dp2px(margin);
            choicesHolder.setLayoutParams(lp);

            // This block runs only while gridHelper is null, so the first image setup fixes the
            // cell type, layout manager, decoration and listener.
            if (gridHelper == null) {
                gridHelper = ListBuilder.create(getActivity(), choicesHolder);

                RecyclerView.ItemDecoration itemDecoration;
                CellItem cell;
                if (CoreUtils.collectionSize(choiceItems) > 2) {
                    cell = new ImageGridAdapter(getActivity());
                    gridHelper.setCells(cell);
                    gridHelper.setLayoutManager(ListBuilder.gridLayoutManager(getActivity(), 2));
                    GridSpacingDecoration divider = new GridSpacingDecoration(getActivity());
                    itemDecoration = divider;
                    // Grid cells are 25 dp apart, both between columns and between rows.
                    divider.setColumnSpacing(CoreUtils.dp2px(25.0F), 0);
                    divider.setRowSpacing(CoreUtils.dp2px(25.0F), 0);
                } else {
                    cell = new ImageLinearAdapter(getActivity());
                    gridHelper.setCells(cell);
                    gridHelper.setLayoutManager(ListBuilder.verticalLinearLayoutManager(getActivity()));
                    itemDecoration = new DividerDecoration(getActivity(), 25.0F);
                }
                //把divider应用在ChoiceHolder身上
                gridHelper.addItemDecoration(itemDecoration);

                // Only image_multiple_choice toggles items; image_single_choice replaces the
                // selection.
                boolean multiple = "image_multiple_choice".equals(type);
                cell.setOnItemClickListener(new ImageChoiceClickListener(this, multiple, choiceItems));

                if (CoreUtils.collectionSize(choiceItems) > 2) {
                    gridHelper.setCells(cell);
                } else {
                    gridHelper.setCells(cell);
                }
            }
            // Data is pushed on every setup, so updated flags are redrawn by the same builder.
            gridHelper.setData(choiceItems);
        }
    }

    /**
     * The result icon sits inside its parent mask view, which is shown only for selected items.
     * The mask gets the wrong color and wrong icon when the item is answered but not right, and
     * the right color and icon otherwise. In editable mode a selected item therefore gets the
     * right look.
     */
    private static void applyResultIcon(QuestionChoiceItemModel choiceItem, ImageView ivResult) {
        int colorRight = CoreUtils.parseColor("#359D2C");
        int colorWrong = CoreUtils.parseColor("#DB0011");
        View mask = (View) ivResult.getParent();

        if (choiceItem.isSelected()) {
            mask.setVisibility(View.VISIBLE);
            if (choiceItem.isAnswered() && !choiceItem.isRightAnswer()) {
                mask.setBackgroundColor(colorWrong);
                ivResult.setImageResource(R.drawable.ic_subject_result_wrong_rect);
            } else {
                mask.setBackgroundColor(colorRight);
                ivResult.setImageResource(R.drawable.ic_subject_result_right_rect);
            }
        } else {
            mask.setVisibility(View.GONE);
        }
    }

    //图片线性图片选项
    class ImageLinearAdapter extends org.torbevo.list.adapter.LayoutCellItem<QuestionChoiceItemModel> {
        public ImageLinearAdapter(Activity activity) {
            super(activity, QuestionChoiceItemModel.class, R.layout.layout_subject_item_image_linear, null);
        }

        @Override
        public void onBindView(Object data, int position, org.torbevo.list.adapter.AdapterItemView holder) {
            final QuestionChoiceItemModel choiceItem = (QuestionChoiceItemModel) data;

            ImageView ivResult = (ImageView) holder.findView(R.id.iv_result);
            TextView tvItem = (TextView) holder.findView(R.id.tv_item);
            ImageView ivContent = (ImageView) holder.findView(R.id.iv_content);

            tvItem.setText(choiceItem.getItem());
            // The image address is resolved from the item's content by AppHelper.
            ImageLoader.load(getActivity(), ivContent, AppHelper.resolveMediaUrl(choiceItem.getContent()));

            applyResultIcon(choiceItem, ivResult);
        }
    }

    //图片网格选项
    class ImageGridAdapter extends org.torbevo.list.adapter.LayoutCellItem<QuestionChoiceItemModel> {
        public ImageGridAdapter(Activity activity) {
            super(activity, QuestionChoiceItemModel.class, R.layout.layout_subject_item_image_grid, null);
        }

        @Override
        public void onBindView(Object data, int position, org.torbevo.list.adapter.AdapterItemView holder) {
            final QuestionChoiceItemModel choiceItem = (QuestionChoiceItemModel) data;

            ImageView ivResult = (ImageView) holder.findView(R.id.iv_result);
            TextView tvItem = (TextView) holder.findView(R.id.tv_item);
            ImageView ivContent = (ImageView) holder.findView(R.id.iv_content);

            tvItem.setText(choiceItem.getItem());
            ImageLoader.load(getActivity(), ivContent, AppHelper.resolveMediaUrl(choiceItem.getContent()));

            applyResultIcon(choiceItem, ivResult);
        }
    }
}

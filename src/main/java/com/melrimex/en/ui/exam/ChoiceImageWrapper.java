/*
 * Renders image-based single- or multiple-choice questions into a RecyclerView root: a two-column
 * grid when there are more than two choices, a single column otherwise. As in the text/audio
 * wrapper, setupChoice first rewrites the marking flags on the choice items from the correct
 * answer and the learner's comma-separated answer, then draws them. handleSelected turns those
 * flags into a colored background with a right or wrong icon. The RecyclerViewWrapper, its layout,
 * its template and the click callback are created only on the first setupChoice call and reused
 * afterwards, so later calls such as showAnswer only redraw. Taps write the answer content back to
 * the shared AnsweredQuestionModel, and a single-choice tap calls the submit delegate.
 */
package com.melrimex.en.ui.exam;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.en.R;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.model.QuestionChoiceItemModel;
import com.melrimex.en.utils.AppUtils;
import com.app.core.BaseActivity;
import com.app.core.UIWrapper;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.core.Lang;
import org.torbevo.glide.Glides;
import org.torbevo.list.RecyclerViewWrapper;
import org.torbevo.list.SimpleGridDivider;
import org.torbevo.list.SimpleHorizontalDividerDecoration;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;
import org.torbevo.list.adapter.SimpleTemplate;

public class ChoiceImageWrapper extends UIWrapper {

    /**
     * Null until the first setupChoice with an image type; after that its layout, template and
     * click callback are never rebuilt.
     */
    RecyclerViewWrapper imageListWrapper;//图片选择列表

    private boolean isShowAnswer = false;
    private boolean isEditable = false;
    ChoiceSubmitDelegate choiceSubmitDelegate;

    AnsweredQuestionModel data;


    /**
     * The root must be the RecyclerView itself, because setupChoice casts getRoot() to
     * RecyclerView.
     */
    public ChoiceImageWrapper(BaseActivity activity, RecyclerView root, AnsweredQuestionModel data, ChoiceSubmitDelegate choiceSubmitDelegate) {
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

    private void setupChoice(boolean isShowAnswer, boolean isEditable){
        this.isShowAnswer = isShowAnswer;
        this.isEditable = isEditable;
        String type = data.getQuestionVO().getQuestionType();

        RecyclerView listRoot = (RecyclerView)getRoot();
        // Hidden until the type matches; non-image types leave the list hidden.
        listRoot.setVisibility(View.GONE);

        List<QuestionChoiceItemModel> choices = data.getQuestionVO().getChoiceItems();
        if(isShowAnswer) {//展示答案的时候，标记出来正确的答案
            List<String> answerList = new ArrayList<>();//["A","C"]
            String answers = data.getQuestionVO().getAnswer();//json数组
            // A JSON array such as ["B"] is parsed and a bare value becomes a one-element list; an
            // empty answer marks no choice as right.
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
            // Edit mode clears every flag, so no background or icon shows before a tap.
            for(int i=0;i<Lang.count(choices);i++){
                choices.get(i).setSelected(false);
                choices.get(i).setAnswered(false);
                choices.get(i).setMyChoice(false);
                choices.get(i).setRightAnswer(false);
            }
        }
        if ( "image_single_choice".equals(type)
                || "image_multiple_choice".equals(type) ) {//图片
            listRoot.setVisibility(View.VISIBLE);

            //选择数量大于2时，缩小间距，显示成两个网格
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) listRoot.getLayoutParams();
            // Example: four choices get 15dp side margins and a two-column grid of two rows; two
            // choices get 62.5dp margins and one column. The margins are recomputed on every call,
            // but the layout below is not.
            if(Lang.count(choices) > 2){
                margin.leftMargin = Lang.dip2px(15.0F);
                margin.rightMargin = Lang.dip2px(15.0F);
            }else{
                margin.leftMargin = Lang.dip2px(62.5F);
                margin.rightMargin = Lang.dip2px(62.5F);
            }
            listRoot.setLayoutParams(margin);

            // Layout, template, mode and callback are all fixed by the first call that reaches
            // here.
            if(imageListWrapper == null) {
                // Captured by the callback, so the single or multiple mode stays as it was at the
                // first build.
                boolean isCheckBoxMode = "image_multiple_choice".equals(type);//是否显示多选样式
                imageListWrapper = RecyclerViewWrapper.from(getActivity(), listRoot);
                AyoItemTemplate template = null;
                if (Lang.count(choices) > 2 ) {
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
                template.setOnItemClickCallback(new OnItemClickCallback() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, int pos, Object item) {
                        QuestionChoiceItemModel model = (QuestionChoiceItemModel)item;
                        // Reads the fields at tap time, so after showAnswer(true, ...) taps on the
                        // reused list are ignored without rebuilding the callback.
                        if(!ChoiceImageWrapper.this.isEditable)return;
                        if(ChoiceImageWrapper.this.isShowAnswer)return;
                        if(isCheckBoxMode){
                            // Toggle, then store every selected item in list order, joined by
                            // commas; no submit happens in this mode.
                            model.setSelected(!model.isSelected());
                            model.setMyChoice(model.isSelected());
                            imageListWrapper.notifyDataSetChanged(choices);

                            List<String> answerList = new ArrayList<>();
                            for(int i=0;i< Lang.count(choices);i++){
                                if(choices.get(i).isSelected()) {
                                    answerList.add(choices.get(i).getItem());
                                }
                            }
                            data.getAnswerQuestion().setAnswerContent(Lang.fromList(answerList, ",", true));

                        }else {
                            // Every choice is cleared so that only the tapped image stays
                            // selected; its item alone becomes the answer.
                            for (int i = 0; i < Lang.count(choices); i++) {
                                choices.get(i).setSelected(false);
                                choices.get(i).setMyChoice(false);
                            }
                            model.setSelected(true);
                            model.setMyChoice(true);
                            data.getAnswerQuestion().setAnswerContent(model.getItem());
                            imageListWrapper.notifyDataSetChanged(choices);
                            //单选题点击后就提交答案
                            choiceSubmitDelegate.submit();
                        }
                    }
                });

                if (Lang.count(choices) > 2 ) {
                    imageListWrapper.adapter(template);
                } else {
                    imageListWrapper.adapter(template);
                }
            }

            // Runs on every call, redrawing the rows with the flags just written.
            imageListWrapper.notifyDataSetChanged(choices);
        }
    }

    /**
     * 调用此方法，展示正确的话，传入的
     * @param isShowAnswer
     * @param isEditable
     */
    public void showAnswer(boolean isShowAnswer, boolean isEditable) {
        // Redraws the existing list: (true, false) marks the results and locks taps, while (false,
        // true) clears all flags and allows picking again.
        setupChoice(isShowAnswer, isEditable);
    }

    /**
     *
     * 根据：
     *  是否已经判分
     *  改卡片是否被选择了
     *  选择的答案是否正确
     *  判断是否显示正确/错误的小图标、以及背景颜色
     * @param item
     * @param iv_result_right
     */
    private static void handleSelected(QuestionChoiceItemModel item, ImageView iv_result_right
                                      ) {

        int rightBgColor = Lang.rcolor("#359D2C");//绿色 背景
        int wrongBgColor = Lang.rcolor("#DB0011");//红色 背景

        // The icon's parent view carries the colored background; hiding it hides both the
        // background and the icon for unselected choices.
        View itemView = (View) iv_result_right.getParent();

        //item.selected 是否被选择
        //item.answered 是否已经判分
        //item.rightAnswer 选择的答案是否正确
        if(item.isSelected()){//如果被选择了
            itemView.setVisibility(View.VISIBLE);
            if(item.isAnswered()){//已经判分

                if(item.isRightAnswer()) {//答案是对的
                    itemView.setBackgroundColor(rightBgColor);
                    iv_result_right.setImageResource(R.drawable.ic_subject_result_right_rect);
                }else{//答案是错的
                    itemView.setBackgroundColor(wrongBgColor);
                    iv_result_right.setImageResource(R.drawable.ic_subject_result_wrong_rect);
                }
            }else {//没有判分
                // A selected choice that is not yet graded gets the right-colored background and
                // tick as its selection mark.
                itemView.setBackgroundColor(rightBgColor);
                iv_result_right.setImageResource(R.drawable.ic_subject_result_right_rect);
            }
        }else{//没被选择，都不显示
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * 图片列表题目-单列
     */
    class ImageLinearChoiceTemplate extends SimpleTemplate<QuestionChoiceItemModel>{
        public ImageLinearChoiceTemplate(Activity context) {
            super(context, QuestionChoiceItemModel.class, R.layout.layout_subject_item_image_linear, null);
        }
        @Override
        public void onBindViewHolder(Object o, int pos, AyoViewHolder holder) {
            // Shows the choice letter and a thumbnail loaded with Glide from a URI built from the
            // item's content, then applies the marks.
            QuestionChoiceItemModel item = (QuestionChoiceItemModel)o;
            ImageView iv_result_right = (ImageView)holder.id(R.id.iv_result);
            TextView tv1 = (TextView)holder.id(R.id.tv_item);
            ImageView iv2 = (ImageView)holder.id(R.id.iv_content);
            tv1.setText(item.getItem());
            Glides.setImageUri(getActivity(), iv2, AppUtils.getThumbModelUri(item.getContent()));

            handleSelected(item, iv_result_right);
        }
    }

    /**
     * 图片列表题目-双列网格
     */
    class ImageGridChoiceTemplate extends SimpleTemplate<QuestionChoiceItemModel>{
        public ImageGridChoiceTemplate(Activity context) {
            super(context, QuestionChoiceItemModel.class, R.layout.layout_subject_item_image_grid, null);
        }
        @Override
        public void onBindViewHolder(Object o, int pos, AyoViewHolder holder) {
            // Same binding as the single-column template, but with the grid row layout.
            QuestionChoiceItemModel item = (QuestionChoiceItemModel)o;
            ImageView iv_result = (ImageView) holder.id(R.id.iv_result);
            TextView tv1 = (TextView)holder.id(R.id.tv_item);
            ImageView iv2 = (ImageView)holder.id(R.id.iv_content);
            tv1.setText(item.getItem());
            Glides.setImageUri(getActivity(), iv2, AppUtils.getThumbModelUri(item.getContent()));

            handleSelected(item, iv_result);
        }
    }
}

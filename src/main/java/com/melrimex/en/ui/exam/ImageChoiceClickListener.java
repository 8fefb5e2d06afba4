/*
 * Applies a tap on an image choice to the shared choice list and to the question's answer, then
 * redraws through the presenter's list builder. Taps do nothing unless the presenter is enabled
 * and not read-only. A multiple-choice tap toggles one item and rejoins every selected label with
 * commas. A single-choice tap selects only the tapped item, stores its label and tells the
 * listener.
 */
package com.melrimex.en.ui.exam;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.model.QuestionChoiceItemModel;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.core.CoreUtils;

class ImageChoiceClickListener implements org.torbevo.list.adapter.OnItemClickListener {
    final ImageChoiceSectionPresenter presenter;
    final boolean multiple;
    /**
     * This is the list the presenter renders, so flag changes show once gridHelper.setData runs.
     */
    final List choiceItems;

    ImageChoiceClickListener(ImageChoiceSectionPresenter presenter, boolean multiple, List choiceItems) {
        this.presenter = presenter;
        this.multiple = multiple;
        this.choiceItems = choiceItems;
    }

    @Override
    public void onItemClick(ViewGroup parent, View v, int position, Object item) {
        QuestionChoiceItemModel itemNew = (QuestionChoiceItemModel) item;

        if (!presenter.enabled) {
            return;
        }

        if (presenter.readOnly) {
            return;
        }

        // Example: labels A, B, C, D with B selected. Tapping D gives "B,D"; tapping B afterwards
        // gives "D".
        if (multiple) {
            itemNew.setSelected(!itemNew.isSelected());
            itemNew.setMyChoice(itemNew.isSelected());
            presenter.gridHelper.setData(choiceItems);

            //更新 answerContent，供提交
            List<String> mySelections = new ArrayList<>();
            for (int i = 0; i < CoreUtils.collectionSize(choiceItems); i++) {
                if (((QuestionChoiceItemModel) choiceItems.get(i)).isSelected()) {
                    mySelections.add(((QuestionChoiceItemModel) choiceItems.get(i)).getItem());
                }
            }
            presenter.answeredQuestion.getAnswerQuestion().setAnswerContent(CoreUtils.join(mySelections, ",", true));
        } else {
            // Every item is cleared before the tapped one is set, so exactly one stays selected.
            for (int i = 0; i < CoreUtils.collectionSize(choiceItems); i++) {
                ((QuestionChoiceItemModel) choiceItems.get(i)).setSelected(false);
                ((QuestionChoiceItemModel) choiceItems.get(i)).setMyChoice(false);
            }
            itemNew.setSelected(true);
            itemNew.setMyChoice(true);
            //更新 answerContent，供提交
            presenter.answeredQuestion.getAnswerQuestion().setAnswerContent(itemNew.getItem());
            presenter.gridHelper.setData(choiceItems);

            presenter.listener.onSelectionChanged(false);
        }
    }
}
